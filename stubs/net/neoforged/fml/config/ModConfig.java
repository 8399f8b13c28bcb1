// Stand-in.
package net.neoforged.fml.config;

public final class ModConfig {
    /**
     * Only SERVER in this stub; NeoForge also has CLIENT, COMMON and STARTUP.
     */
    public enum Type { SERVER }
}
