/*
 * Rewrites the local player's movement input each tick while the custom camera is active. After
 * ClientInput.tick fills the move vector, the injected method hands its sideways and forward parts
 * to CameraController. It may turn the player's body and head to the returned yaw, and then stores
 * the returned impulses back into the input.
 */
package com.brinovan.camera.client.mixin;

import com.brinovan.camera.client.CameraController;

import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMovementMixin {
    @Shadow
    private ClientInput input;

    /**
     * Running after tick means the replaced vector is the one the rest of aiStep reads for this
     * tick.
     */
    @Inject(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/ClientInput;tick()V", shift = At.Shift.AFTER))
    private void brinovanCamera$makeMovementCameraRelative(CallbackInfo callback) {
        if (!CameraController.isCustomCameraActive()) {
            return;
        }

        LocalPlayer player = (LocalPlayer) (Object) this;
        Vec2 movement = this.input.getMoveVector();
        CameraController.MovementResult result = CameraController.cameraRelativeMovement(
                movement.x,
                movement.y,
                player);

        if (result.rotatedPlayer()) {
            player.setYRot(result.playerYaw());
            player.setYHeadRot(result.playerYaw());
        }

        // Replace the input's move vector with the camera-relative one.
        ((ClientInputAccessor) this.input).setMoveVector(new Vec2(result.leftImpulse(), result.forwardImpulse()));
    }
}
