// Stand-in for Minecraft.
package net.minecraft.server.players;

public record NameAndId(java.util.UUID id, String name) {}
