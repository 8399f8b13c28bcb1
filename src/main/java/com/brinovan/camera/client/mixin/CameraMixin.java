package com.brinovan.camera.client.mixin;

import com.brinovan.camera.client.CameraController;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {
    /** Runs after vanilla placed the camera, so the custom modes replace its place and rotation. */
    @Inject(method = "setup", at = @At("TAIL"))
    private void brinovanCamera$placeCustomCamera(Level level, Entity entity, boolean detached, boolean mirrored,
            float partialTick, CallbackInfo callback) {
        if (!CameraController.isCustomCameraActive()) {
            return;
        }
        CameraAccessor camera = (CameraAccessor) this;
        Vec3 position = CameraController.cameraPosition(partialTick);
        camera.brinovanCamera$setPosition(position);
        camera.brinovanCamera$setRotation(CameraController.cameraYaw(), CameraController.cameraPitch());
        // Vanilla built the culling frustum at its own place; rebuild it where the camera now is.
        Matrix4f view = new Matrix4f().rotation(new Quaternionf(((Camera) (Object) this).rotation()).conjugate());
        camera.brinovanCamera$prepareCullFrustum(view, camera.brinovanCamera$createProjectionMatrixForCulling(), position);
    }
}
