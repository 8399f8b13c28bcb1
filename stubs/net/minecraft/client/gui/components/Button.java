// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button bounds(int x, int y, int width, int height) { this.y = y; return this; }
    public Button build() { return this; }
    public String text() { return "[" + message.getString() + "]" + (active ? "" : " (disabled)"); }
    /**
     * Skips inactive buttons; in the game, click handling checks active, not onPress.
     */
    public void onPress() { if (active) onPress.onPress(this); }
    public interface OnPress { void onPress(Button button); }
}
