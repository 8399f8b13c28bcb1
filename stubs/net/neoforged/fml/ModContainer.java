// Stand-in.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    final Map<String, ModConfigSpec> serverConfigs = new HashMap<>();
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    /**
     * The type is ignored, so every config is kept as a server config by file name, unlike
     * NeoForge, which registers it under the given type.
     */
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, ModConfigSpec spec, String fileName) { serverConfigs.put(fileName, spec); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensionPoints.get(point))); }
}
