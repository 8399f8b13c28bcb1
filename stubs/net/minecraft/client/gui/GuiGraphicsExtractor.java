// Stand-in: draws text lines, top to bottom.
package net.minecraft.client.gui;

import java.util.TreeMap;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final TreeMap<Integer, String> lines = new TreeMap<>();

    /**
     * Records only the text, keyed by y, and ignores x, font and color; the game draws each text
     * at x in its color.
     */
    public void text(Font font, Component text, int x, int y, int color) { lines.merge(y, text.getString(), (a, b) -> a + "  " + b); }
    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x, y, color); }
    public String toString() { return String.join("\n", lines.values()); }
}
