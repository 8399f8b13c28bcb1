/*
 * Exposes private Camera methods so other code can set the camera's position and rotation directly
 * and rebuild the culling frustum from a chosen view, projection and position.
 */
package com.brinovan.camera.client.mixin;

import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Camera.class)
public interface CameraAccessor {
    /**
     * The brinovanCamera$ prefix on each invoker keeps its name apart from other methods added to
     * Camera.
     */
    @Invoker("setPosition")
    void brinovanCamera$setPosition(Vec3 position);

    @Invoker("setRotation")
    void brinovanCamera$setRotation(float yaw, float pitch);

    @Invoker("createProjectionMatrixForCulling")
    Matrix4f brinovanCamera$createProjectionMatrixForCulling();

    @Invoker("prepareCullFrustum")
    void brinovanCamera$prepareCullFrustum(Matrix4fc cameraView, Matrix4f projection, Vec3 cameraPosition);
}
