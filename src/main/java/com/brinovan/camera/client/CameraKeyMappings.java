/*
 * Declares the mod's four camera key bindings in one shared category and registers them with the
 * client. Defaults are arrow up and down for zoom, P to reset the distance and Tab to switch
 * shoulder. The bindings are public static finals so other client code can poll these same
 * instances.
 */
package com.brinovan.camera.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public final class CameraKeyMappings {
    /**
     * The namespace is written as a literal that matches BrinovanCamera.MOD_ID rather than
     * referencing it. register() adds this category before the bindings that use it.
     */
    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath("brinovan_camera", "camera"));
    /**
     * IN_GAME means these keys conflict only with bindings active in game, not with GUI-only ones.
     * KEYSYM binds by key code rather than scan code.
     */
    public static final KeyMapping ZOOM_IN = new KeyMapping("key.brinovan_camera.zoom_in",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_UP, CATEGORY);
    public static final KeyMapping ZOOM_OUT = new KeyMapping("key.brinovan_camera.zoom_out",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_DOWN, CATEGORY);
    public static final KeyMapping RESET_DISTANCE = new KeyMapping("key.brinovan_camera.reset_distance",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_P, CATEGORY);
    public static final KeyMapping SWITCH_SHOULDER = new KeyMapping("key.brinovan_camera.switch_shoulder",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_TAB, CATEGORY);

    private CameraKeyMappings() {
    }

    public static void register(RegisterKeyMappingsEvent event) {
        event.registerCategory(CATEGORY);
        event.register(ZOOM_IN);
        event.register(ZOOM_OUT);
        event.register(RESET_DISTANCE);
        event.register(SWITCH_SHOULDER);
    }
}
