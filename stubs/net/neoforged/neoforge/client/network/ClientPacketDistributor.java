// Stand-in.
package net.neoforged.neoforge.client.network;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    public static void sendToServer(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) {
        // Handles the payload at once within this call, where the game sends it over the
        // connection.
        PayloadRegistrar.handle(PayloadRegistrar.travel(payload), net.minecraft.client.Minecraft.getInstance().getConnection().serverPlayer(), true);
    }
}
