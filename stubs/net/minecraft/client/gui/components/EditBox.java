// Stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder = value -> {};

    public EditBox(net.minecraft.client.gui.Font font, int x, int y, int width, int height, Component message) { this.y = y; }
    /**
     * Keeps a longer current value; the game's version cuts it and calls the responder.
     */
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public String getValue() { return value; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String text() { return "[" + value + "]" + (editable ? "" : " (locked)"); }
    public void setValue(String value) { this.value = value.substring(0, Math.min(value.length(), maxLength)); responder.accept(this.value); }
    public void typeOver(String text) { if (editable) setValue(text); }
}
