/*
 * Client-only wiring that is subscribed automatically for the CLIENT distribution. On client setup
 * it attaches a config screen factory to this mod's container, so the mod list can open
 * CameraConfigScreen. It also forwards key mapping and client payload handler registration to
 * CameraKeyMappings and ClientCameraNetwork.
 */
package com.brinovan.camera.client;

import com.brinovan.camera.BrinovanCamera;
import com.brinovan.camera.client.config.CameraConfigScreen;
import com.brinovan.camera.client.network.ClientCameraNetwork;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

@EventBusSubscriber(modid = BrinovanCamera.MOD_ID, value = Dist.CLIENT)
public final class BrinovanCameraClient {
    private BrinovanCameraClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread after parallel setup finishes. If
        // the container lookup comes back empty, no config screen is attached and nothing fails.
        event.enqueueWork(() -> ModList.get().getModContainerById(BrinovanCamera.MOD_ID)
                .ifPresent(container -> container.registerExtensionPoint(
                        IConfigScreenFactory.class,
                        (minecraft, parent) -> new CameraConfigScreen(parent))));
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        CameraKeyMappings.register(event);
    }

    @SubscribeEvent
    public static void registerClientPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        ClientCameraNetwork.registerClientPayloadHandlers(event);
    }
}
