// Stand-in: walks 0.2 a tick along its input, turned by its yaw.
package net.minecraft.client.player;

import net.minecraft.world.phys.*;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    private ClientInput input;

    public LocalPlayer(net.minecraft.world.level.Level level, ClientInput input) { super(level); this.input = input; }

    public void aiStep() {
        this.input.tick();
        Vec2 move = this.input.getMoveVector();
        double yaw = Math.toRadians(getYRot()), cos = Math.cos(yaw), sin = Math.sin(yaw);
        // Moves straight along the turned input with no collision, gravity, friction or sprinting,
        // which Minecraft's player movement applies.
        setPos(position().add(new Vec3(move.x * cos - move.y * sin, 0, move.y * cos + move.x * sin).scale(0.2)));
    }
}
