// Stand-in: payloads cross through their codecs to the other side's handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

@SuppressWarnings("unchecked")
public class PayloadRegistrar {
    private static final Map<Identifier, StreamCodec<?, ?>> CODECS = new HashMap<>();
    private static final Map<Identifier, IPayloadHandler<?>> SERVER_HANDLERS = new HashMap<>();
    public static final Map<Identifier, IPayloadHandler<?>> CLIENT_HANDLERS = new HashMap<>();

    public interface IPayloadHandler<T> { void handle(T payload, IPayloadContext context); }
    /**
     * Only the player is offered here, while NeoForge's context also has connection, flow and
     * enqueueWork.
     */
    public interface IPayloadContext { net.minecraft.world.entity.player.Player player(); }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        CODECS.put(type.id(), codec);
    }

    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        CODECS.put(type.id(), codec);
        SERVER_HANDLERS.put(type.id(), handler);
    }

    /**
     * Encodes and then decodes in the same process; NeoForge has no such method and sends payloads
     * over the connection.
     */
    public static <T extends CustomPacketPayload> T travel(T payload) {
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) CODECS.get(payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }

    public static void handle(CustomPacketPayload payload, net.minecraft.world.entity.player.Player receiver, boolean toServer) {
        IPayloadHandler<CustomPacketPayload> handler = (IPayloadHandler<CustomPacketPayload>) (toServer ? SERVER_HANDLERS : CLIENT_HANDLERS).get(payload.type().id());
        handler.handle(payload, () -> receiver);
    }
}
