// Stand-in: held, and clicks not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int key;
    private final Category category;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public boolean isDown() { return down; }
    public String getName() { return name; }
    public Category getCategory() { return category; }

    public static void set(int key, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key != key) continue;
            // Counts a click only on an up-to-down change; the game counts one per separate click
            // call.
            mapping.clicks += down && !mapping.down ? 1 : 0;
            mapping.down = down;
        }
    }

    public record Category(Identifier id) {}
}
