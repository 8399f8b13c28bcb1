// Stand-in.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
    public final List<KeyMapping.Category> categories = new ArrayList<>();
    public final List<KeyMapping> mappings = new ArrayList<>();

    public void registerCategory(KeyMapping.Category category) { categories.add(category); }
    /**
     * Only collects the mapping; the game adds it to the options' key list.
     */
    public void register(KeyMapping mapping) { mappings.add(mapping); }
}
