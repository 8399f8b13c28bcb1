// Stand-in.
package net.neoforged.neoforge.client.network.event;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterClientPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, PayloadRegistrar.IPayloadHandler<T> handler) {
        PayloadRegistrar.CLIENT_HANDLERS.put(type.id(), handler);
    }
}
