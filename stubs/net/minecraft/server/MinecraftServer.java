// Stand-in: an integrated server on a world folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.*;

public class MinecraftServer {
    private final String owner;
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    private final Commands commands;

    public MinecraftServer(Path worldFolder, String owner) {
        this.owner = owner;
        net.neoforged.fml.ModList.get().loadServerConfigs(worldFolder.resolve("serverconfig"));
        commands = new Commands();
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(new net.minecraft.world.level.Level(this), new NameAndId(name));
        playerList.getPlayers().add(player);
        return player;
    }

    public boolean isSingleplayerOwner(NameAndId player) { return owner.equals(player.name()); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4); }
}
