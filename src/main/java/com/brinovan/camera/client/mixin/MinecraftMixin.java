/*
 * Hooks the client loop so CameraController takes over perspective cycling and refreshes its
 * raycast after each pick. It also prepares before attack, use and pick-block actions, and runs
 * once at the end of every client tick.
 */
package com.brinovan.camera.client.mixin;

import com.brinovan.camera.client.CameraController;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "handleKeybinds", at = @At("HEAD"))
    private void brinovanCamera$extendPerspectiveCycle(CallbackInfo callback) {
        Minecraft minecraft = (Minecraft) (Object) this;
        // Draining every pending click here, before the rest of handleKeybinds runs, leaves none
        // for the game's own perspective toggle, so each press advances only the controller's
        // cycle.
        while (minecraft.options.keyTogglePerspective.consumeClick()) {
            CameraController.cyclePerspective(minecraft.options);
        }
    }

    /**
     * Runs after vanilla pick has finished, once per call with the same partial tick.
     */
    @Inject(method = "pick", at = @At("RETURN"))
    private void brinovanCamera$cameraDirectedPicking(float partialTick, CallbackInfo callback) {
        CameraController.refreshInteractionRaycast(partialTick);
    }

    @Inject(method = "startAttack", at = @At("HEAD"))
    private void brinovanCamera$prepareAttack(CallbackInfoReturnable<Boolean> callback) {
        CameraController.prepareAttackInteraction();
    }

    @Inject(method = "continueAttack", at = @At("HEAD"))
    private void brinovanCamera$prepareContinueAttack(boolean isKeyDown, CallbackInfo callback) {
        // continueAttack is also called with the key released; only a held key prepares an attack.
        if (isKeyDown) {
            CameraController.prepareAttackInteraction();
        }
    }

    @Inject(method = "startUseItem", at = @At("HEAD"))
    private void brinovanCamera$prepareUseItem(CallbackInfo callback) {
        CameraController.prepareUseInteraction();
    }

    @Inject(method = "pickBlockOrEntity", at = @At("HEAD"))
    private void brinovanCamera$preparePickBlockOrEntity(CallbackInfo callback) {
        CameraController.prepareInteraction();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void brinovanCamera$clientTick(CallbackInfo callback) {
        CameraController.clientTick();
    }
}
