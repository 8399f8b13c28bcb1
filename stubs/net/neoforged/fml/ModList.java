// Stand-in: builds each mod and its client subscribers on a mod bus, posts their events.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent();
    private final Map<String, ModContainer> containers = new HashMap<>();

    public static ModList get() { return INSTANCE; }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(containers.get(modId)); }
    public void loadServerConfigs(Path folder) { containers.values().forEach(mod -> mod.serverConfigs.forEach((file, spec) -> spec.load(folder.resolve(file)))); }

    @SuppressWarnings("unchecked")
    public synchronized void loadMods() throws Exception {
        if (!containers.isEmpty()) return;
        for (var toml : net.neoforged.fml.loading.Launcher.modsTomls().entrySet()) {
            Path root = Path.of(toml.getKey().toURI()).resolve("../..").normalize();
            for (Config mod : toml.getValue().<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                ModContainer container = new ModContainer();
                containers.put(modId, container);
                net.minecraft.network.chat.Component.LANGUAGE.putAll(new com.google.gson.Gson().fromJson(
                        new InputStreamReader(getClass().getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class));
                IEventBus modBus = BusBuilder.builder().build();
                // Only classes naming FML's annotations load, so no mixin target loads early.
                for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
                    if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/neoforged/fml/common/")) continue;
                    Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
                    Mod entry = type.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    // Needs exactly an (IEventBus, ModContainer) constructor and fails otherwise;
                    // NeoForge also accepts other parameter sets, such as none or one with Dist.
                    if (entry != null && entry.value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                    if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(net.neoforged.api.distmarker.Dist.CLIENT)) modBus.register(type);
                }
                // All four events reach this mod's bus before the next mod loads, whereas NeoForge
                // sends each lifecycle event to every mod in turn.
                modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
                modBus.post(new net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent());
                modBus.post(KEY_MAPPINGS);
                modBus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
            }
        }
    }
}
