/*
 * Declares the mod's three custom payloads and the server side of their exchange. A client sends a
 * request and receives a sync carrying the current limits and whether it may edit them. An update
 * from a client is saved and broadcast to all players when allowed and valid; otherwise the sender
 * just gets the current limits back. Sent limits always come from ServerCameraConfig's clamped
 * getters.
 */
package com.brinovan.camera.network;

import com.brinovan.camera.config.ServerCameraConfig;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class CameraNetwork {
    private static final String NETWORK_VERSION = "1";

    private CameraNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Every payload registered here shares NETWORK_VERSION, which NeoForge compares between
        // client and server.
        PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);

        // Registered without a handler here; the client side attaches its handler in
        // ClientCameraNetwork.
        registrar.playToClient(
                LimitsSyncPayload.TYPE,
                LimitsSyncPayload.CODEC);

        registrar.playToServer(
                LimitsRequestPayload.TYPE,
                LimitsRequestPayload.CODEC,
                (payload, context) -> {
                    // The instanceof check ignores any sender that is not a ServerPlayer.
                    if (context.player() instanceof ServerPlayer player) {
                        sendLimits(player);
                    }
                });

        registrar.playToServer(
                LimitsUpdatePayload.TYPE,
                LimitsUpdatePayload.CODEC,
                (payload, context) -> {
                    if (context.player() instanceof ServerPlayer player) {
                        // A rejected update still gets a reply, so a client that proposed bad or
                        // unpermitted limits is reset to the server's real values.
                        if (canEdit(player) && ServerCameraConfig.updateAndSave(payload.minimum(), payload.maximum())) {
                            broadcastLimits(player.level().getServer());
                        } else {
                            sendLimits(player);
                        }
                    }
                });
    }

    public static void sendLimits(ServerPlayer player) {
        player.connection.send(new LimitsSyncPayload(
                ServerCameraConfig.minimumDistance(),
                ServerCameraConfig.maximumDistance(),
                canEdit(player)));
    }

    public static void broadcastLimits(MinecraftServer server) {
        // Every online player gets a sync, each with its own canEdit flag.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendLimits(player);
        }
    }

    /**
     * Editing is limited to the singleplayer owner as reported by the server; a missing server
     * means no edit rights.
     */
    private static boolean canEdit(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        return server != null && server.isSingleplayerOwner(player.nameAndId());
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("brinovan_camera", path);
    }

    public record LimitsSyncPayload(int minimum, int maximum, boolean canEdit) implements CustomPacketPayload {
        public static final Type<LimitsSyncPayload> TYPE = new Type<>(id("limits_sync"));
        /**
         * Encodes minimum and maximum as var-ints followed by a boolean, in the record's component
         * order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, LimitsSyncPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT,
                LimitsSyncPayload::minimum,
                ByteBufCodecs.VAR_INT,
                LimitsSyncPayload::maximum,
                ByteBufCodecs.BOOL,
                LimitsSyncPayload::canEdit,
                LimitsSyncPayload::new);

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record LimitsRequestPayload() implements CustomPacketPayload {
        public static final LimitsRequestPayload INSTANCE = new LimitsRequestPayload();
        public static final Type<LimitsRequestPayload> TYPE = new Type<>(id("limits_request"));
        /**
         * The request carries no data: the unit codec writes nothing and decodes to the shared
         * INSTANCE.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, LimitsRequestPayload> CODEC = StreamCodec.unit(INSTANCE);

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record LimitsUpdatePayload(int minimum, int maximum) implements CustomPacketPayload {
        public static final Type<LimitsUpdatePayload> TYPE = new Type<>(id("limits_update"));
        public static final StreamCodec<RegistryFriendlyByteBuf, LimitsUpdatePayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT,
                LimitsUpdatePayload::minimum,
                ByteBufCodecs.VAR_INT,
                LimitsUpdatePayload::maximum,
                LimitsUpdatePayload::new);

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
