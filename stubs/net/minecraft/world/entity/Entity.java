// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public class Entity {
    private final net.minecraft.world.level.Level level;
    private Vec3 position = Vec3.ZERO;
    private float yRot, xRot, yHeadRot;

    public Entity(net.minecraft.world.level.Level level) { this.level = level; }
    public net.minecraft.world.level.Level level() { return level; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    /**
     * Fixed eye height of 1.62 with partialTick ignored, unlike Minecraft, which uses the entity's
     * pose and interpolates the position.
     */
    public Vec3 getEyePosition(float partialTick) { return position.add(new Vec3(0, 1.62, 0)); }
    public AABB getBoundingBox() { return new AABB(position.add(new Vec3(-0.3, 0, -0.3)), position.add(new Vec3(0.3, 1.8, 0.3))); }
    public boolean isPickable() { return true; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    public void turn(double yRot, double xRot) {
        setXRot(net.minecraft.util.Mth.clamp(getXRot() + (float) xRot * 0.15F, -90.0F, 90.0F));
        setYRot(getYRot() + (float) yRot * 0.15F);
    }
}
