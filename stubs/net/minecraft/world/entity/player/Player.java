// Stand-in.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.Entity {
    public Player(net.minecraft.world.level.Level level) { super(level); }
    /**
     * Fixed values in this stub; Minecraft reads both from the player's attributes.
     */
    public double blockInteractionRange() { return 4.5; }
    public double entityInteractionRange() { return 3; }
}
