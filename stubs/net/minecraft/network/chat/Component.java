// Stand-in: literal text, or a key looked up in en_us.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, boolean translatable) {
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.cancel", "Cancel"));

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    public static Component empty() { return literal(""); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
