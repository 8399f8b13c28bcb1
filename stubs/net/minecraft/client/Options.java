// Stand-in.
package net.minecraft.client;

import static com.mojang.blaze3d.platform.InputConstants.*;

public class Options {
    public final KeyMapping keyUp = key("forward", KEY_W), keyLeft = key("left", KEY_A), keyDown = key("back", KEY_S), keyRight = key("right", KEY_D),
            keyAttack = key("attack", 0), keyUse = key("use", 1), keyPickItem = key("pickItem", 2), keyTogglePerspective = key("togglePerspective", KEY_F5);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    /**
     * No category here; the game files each key under one.
     */
    private static KeyMapping key(String name, int key) { return new KeyMapping("key." + name, null, key < 3 ? Type.MOUSE : Type.KEYSYM, key, null); }
    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
}
