// Stand-in: x left, y forward.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec2;

public class ClientInput {
    private final net.minecraft.client.Options options;
    private Vec2 moveVector = Vec2.ZERO;

    public ClientInput(net.minecraft.client.Options options) { this.options = options; }
    public Vec2 getMoveVector() { return moveVector; }
    private static float axis(boolean plus, boolean minus) { return (plus ? 1 : 0) - (minus ? 1 : 0); }
    public void tick() { moveVector = new Vec2(axis(options.keyLeft.isDown(), options.keyRight.isDown()), axis(options.keyUp.isDown(), options.keyDown.isDown())); }
}
