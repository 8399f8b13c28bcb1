// Stand-in.
package net.minecraft.server.players;

public record PlayerList(java.util.List<net.minecraft.server.level.ServerPlayer> getPlayers) {}
