// Stand-in: int values kept in a TOML file by NightConfig.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;

public class ModConfigSpec {
    private final List<IntValue> values = new ArrayList<>();
    private FileConfig config;

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = FileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        values.forEach(value -> config.add(value.path, value.defaultValue));
        save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * The comment is dropped here, while NeoForge writes it above the value in the TOML file.
         */
        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }
        public ModConfigSpec build() { return spec; }

        /**
         * min and max are ignored here, unlike NeoForge, which rejects and corrects out-of-range
         * values.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            IntValue value = new IntValue(spec, valuePath, defaultValue);
            spec.values.add(value);
            return value;
        }
    }

    public record IntValue(ModConfigSpec spec, List<String> path, int defaultValue) {
        public Integer get() { return spec.config.<Number>get(path).intValue(); }
        public void set(Integer value) { spec.config.set(path, value); }
    }
}
