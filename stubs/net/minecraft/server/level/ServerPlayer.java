// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.players.NameAndId;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final Connection connection = new Connection();
    private final NameAndId nameAndId;

    public ServerPlayer(net.minecraft.world.level.Level level, NameAndId nameAndId) { super(level); this.nameAndId = nameAndId; }

    public NameAndId nameAndId() { return nameAndId; }
    /**
     * Always permission level 0 in this stub; Minecraft takes the player's operator level from the
     * server.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(level().getServer(), this, 0); }

    public static class Connection {
        public final List<CustomPacketPayload> received = new ArrayList<>();
        public Consumer<CustomPacketPayload> receiver = received::add;

        public void send(CustomPacketPayload payload) { receiver.accept(PayloadRegistrar.travel(payload)); }
    }
}
