// Stand-in.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_UP = 265, KEY_DOWN = 264, KEY_P = 80, KEY_TAB = 258, KEY_F5 = 294, KEY_W = 87, KEY_A = 65, KEY_S = 83, KEY_D = 68;

    /**
     * Lacks SCANCODE, which the game's InputConstants.Type has.
     */
    public enum Type { KEYSYM, MOUSE }
}
