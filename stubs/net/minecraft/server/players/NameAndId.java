// Stand-in.
package net.minecraft.server.players;

/**
 * Name only in this stub; Minecraft's NameAndId also carries the player's UUID.
 */
public record NameAndId(String name) {}
