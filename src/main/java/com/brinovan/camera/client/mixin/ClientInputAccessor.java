/*
 * Adds a setter for ClientInput's move vector, so code can overwrite movement input after the game
 * has computed it.
 */
package com.brinovan.camera.client.mixin;

import net.minecraft.client.player.ClientInput;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientInput.class)
public interface ClientInputAccessor {
    @Accessor
    void setMoveVector(Vec2 moveVector);
}
