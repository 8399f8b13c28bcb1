/*
 * Entity.turn runs for every entity, but only the client's own player is passed to
 * CameraController.turnCamera; when that reports the camera took the turn, the call is cancelled
 * at its start, so the player's yaw and pitch stay as they were.
 */
package com.brinovan.camera.client.mixin;

import com.brinovan.camera.client.CameraController;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityTurnMixin {
    /** In the free-look modes the mouse turns the camera instead of the local player. */
    @Inject(method = "turn", at = @At("HEAD"), cancellable = true)
    private void brinovanCamera$turnCamera(double yRot, double xRot, CallbackInfo callback) {
        if ((Object) this == Minecraft.getInstance().player && CameraController.turnCamera(yRot, xRot)) {
            callback.cancel();
        }
    }
}
