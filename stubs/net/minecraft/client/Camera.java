// Stand-in: at the eyes, or 4 blocks back when detached.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.*;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float yRot, xRot;
    private final Quaternionf rotation = new Quaternionf();
    public Vec3 cullOrigin;
    public Matrix4f cullMatrix;

    public void setup(net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, boolean detached, boolean mirrored, float partialTick) {
        // Uses the unsmoothed rotation; the game uses the view rotation at partialTick.
        setRotation(entity.getYRot() + (mirrored ? 180 : 0), mirrored ? -entity.getXRot() : entity.getXRot());
        Vec3 eyes = entity.getEyePosition(partialTick);
        // Full 4 blocks, no block check; the game stops the camera short of blocks.
        setPosition(detached ? eyes.subtract(Vec3.directionFromRotation(xRot, yRot).scale(4)) : eyes);
        prepareCullFrustum(new Matrix4f().rotation(new Quaternionf(rotation).conjugate()), createProjectionMatrixForCulling(), position);
    }

    private void setPosition(Vec3 position) { this.position = position; }

    private void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        rotation.rotationYXZ((float) (java.lang.Math.PI - java.lang.Math.toRadians(yRot)), (float) -java.lang.Math.toRadians(xRot), 0);
    }

    private Matrix4f createProjectionMatrixForCulling() { return new Matrix4f().perspective(1.2F, 16F / 9, 0.05F, 512); }
    private void prepareCullFrustum(Matrix4fc view, Matrix4f projection, Vec3 position) { cullMatrix = projection.mul(view); cullOrigin = position; }
    public Vec3 getPosition() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public Quaternionf rotation() { return rotation; }
}
