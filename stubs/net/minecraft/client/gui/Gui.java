// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final net.minecraft.client.Minecraft minecraft;
    public Screen screen;

    public Gui(net.minecraft.client.Minecraft minecraft) { this.minecraft = minecraft; }
    /**
     * Fixed 320 by 240; the game sizes screens to the scaled window.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(minecraft, 320, 240); }
}
