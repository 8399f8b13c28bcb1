// Stand-in.
package net.minecraft.client.multiplayer;

/**
 * Holds the server's player directly; the game's listener works over a network connection.
 */
public record ClientPacketListener(net.minecraft.server.level.ServerPlayer serverPlayer) {}
