/*
 * Keeps the client's copy of the server's camera distance limits and edit permission. Incoming
 * sync payloads overwrite the copy and notify CameraController. clientTick sends one limits
 * request per connection and resets everything to defaults when there is no connection or player.
 * sendUpdate forwards proposed limits only when the server has granted editing, and the server
 * answers with a fresh sync.
 */
package com.brinovan.camera.client.network;

import com.brinovan.camera.client.CameraController;
import com.brinovan.camera.config.ServerCameraConfig;
import com.brinovan.camera.network.CameraNetwork;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

public final class ClientCameraNetwork {
    private static int minimum = ServerCameraConfig.DEFAULT_MIN_DISTANCE;
    private static int maximum = ServerCameraConfig.DEFAULT_MAX_DISTANCE;
    /**
     * True only after a sync that granted it; cleared whenever the client is disconnected.
     */
    private static boolean canEdit;
    private static boolean requested;
    private static boolean synced;

    private ClientCameraNetwork() {
    }

    public static void registerClientPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        event.register(CameraNetwork.LimitsSyncPayload.TYPE, (payload, context) -> {
            // Clamps the same way the server config does: a payload of (0, -3) becomes minimum 1
            // and maximum 1.
            minimum = Math.max(1, payload.minimum());
            maximum = Math.max(minimum, payload.maximum());
            canEdit = payload.canEdit();
            synced = true;
            CameraController.onServerLimitsChanged(minimum, maximum);
        });
    }

    public static void clientTick() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.getConnection() == null || minecraft.player == null) {
            // Only a real change back to defaults notifies the controller, so ticks spent without
            // a connection do not fire it every time.
            boolean changed = minimum != ServerCameraConfig.DEFAULT_MIN_DISTANCE
                    || maximum != ServerCameraConfig.DEFAULT_MAX_DISTANCE;
            requested = false;
            synced = false;
            canEdit = false;
            minimum = ServerCameraConfig.DEFAULT_MIN_DISTANCE;
            maximum = ServerCameraConfig.DEFAULT_MAX_DISTANCE;
            if (changed) {
                CameraController.onServerLimitsChanged(minimum, maximum);
            }
            return;
        }

        // Because requested is cleared on disconnect, the next connection sends its own request.
        if (!requested) {
            ClientPacketDistributor.sendToServer(CameraNetwork.LimitsRequestPayload.INSTANCE);
            requested = true;
        }
    }

    public static void requestNow() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.getConnection() != null && minecraft.player != null) {
            ClientPacketDistributor.sendToServer(CameraNetwork.LimitsRequestPayload.INSTANCE);
            requested = true;
        }
    }

    public static void sendUpdate(int minimum, int maximum) {
        // Invalid pairs are dropped locally without a round trip.
        if (canEdit && ServerCameraConfig.isValid(minimum, maximum)) {
            ClientPacketDistributor.sendToServer(new CameraNetwork.LimitsUpdatePayload(minimum, maximum));
        }
    }

    public static int minimum() {
        return minimum;
    }

    public static int maximum() {
        return maximum;
    }

    public static boolean canEdit() {
        return canEdit;
    }

    public static boolean isSynced() {
        return synced;
    }
}
