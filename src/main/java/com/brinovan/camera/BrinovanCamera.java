/*
 * Mod entry point, run once when the mod loads. It registers the server-side distance-limit
 * config, hooks payload registration onto the mod event bus and hooks command registration onto
 * the global NeoForge bus.
 */
package com.brinovan.camera;

import com.brinovan.camera.config.ServerCameraConfig;
import com.brinovan.camera.network.CameraNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(BrinovanCamera.MOD_ID)
public final class BrinovanCamera {
    public static final String MOD_ID = "brinovan_camera";

    public BrinovanCamera(IEventBus modEventBus, ModContainer modContainer) {
        // As a SERVER config, the distance limits belong to the server and are kept in
        // brinovan_camera-server.toml.
        modContainer.registerConfig(ModConfig.Type.SERVER, ServerCameraConfig.SPEC,
                MOD_ID + "-server.toml");
        // Payload types are registered through the mod bus. Commands are added on
        // NeoForge.EVENT_BUS, which is where RegisterCommandsEvent fires.
        modEventBus.addListener(CameraNetwork::registerPayloads);
        NeoForge.EVENT_BUS.addListener(CameraCommands::register);
    }
}
