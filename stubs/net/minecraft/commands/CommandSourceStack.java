// Stand-in.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(net.minecraft.server.MinecraftServer getServer, net.minecraft.world.entity.Entity getEntity, int level, List<String> replies) {
    public CommandSourceStack(net.minecraft.server.MinecraftServer server, net.minecraft.world.entity.Entity entity, int level) { this(server, entity, level, new ArrayList<>()); }
    public boolean hasPermission(int level) { return this.level >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { replies.add(message.get().getString()); }
    /**
     * Replies are kept as strings in this stub instead of being sent to the source's output as in
     * Minecraft.
     */
    public void sendFailure(Component message) { replies.add("failure: " + message.getString()); }
}
