/*
 * Adds the tepoxcamera_set command, with mindistance and maxdistance subcommands that change the
 * server's camera distance limits. Each handler reads the other current limit from
 * ServerCameraConfig and rejects a value that would invert the pair. It then saves through
 * updateAndSave and, only on success, pushes the new limits to clients via CameraNetwork before
 * reporting back. Access is checked once on the root node by canConfigure, so both subcommands
 * share the same rule.
 */
package com.brinovan.camera;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.brinovan.camera.config.ServerCameraConfig;
import com.brinovan.camera.network.CameraNetwork;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** Permission-protected commands. Every successful change goes through ServerCameraConfig.updateAndSave. */
public final class CameraCommands {
    private CameraCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        // integer(1) makes Brigadier reject 0 and negative numbers before execution, so the
        // handlers only ever see values of at least 1. The requires predicate on the root blocks
        // both subcommands for sources that fail canConfigure.
        event.getDispatcher().register(Commands.literal("tepoxcamera_set")
                .requires(CameraCommands::canConfigure)
                .then(Commands.literal("mindistance")
                        .then(Commands.argument("distance", IntegerArgumentType.integer(1))
                                .executes(context -> setMinimum(
                                        context.getSource(),
                                        IntegerArgumentType.getInteger(context, "distance")))))
                .then(Commands.literal("maxdistance")
                        .then(Commands.argument("distance", IntegerArgumentType.integer(1))
                                .executes(context -> setMaximum(
                                        context.getSource(),
                                        IntegerArgumentType.getInteger(context, "distance"))))));
    }

    /**
     * Allows gamemaster-level sources, or the player who owns a singleplayer world even without
     * that level. Any other source is denied.
     */
    private static boolean canConfigure(CommandSourceStack source) {
        if (Commands.hasPermission(Commands.LEVEL_GAMEMASTERS).test(source)) {
            return true;
        }
        if (source.getEntity() instanceof ServerPlayer player) {
            MinecraftServer server = source.getServer();
            return server != null && server.isSingleplayerOwner(player.nameAndId());
        }
        return false;
    }

    /**
     * Replaces only the minimum and keeps the current maximum. For example, with a maximum of 20,
     * asking for 25 fails with the message below, while 5 saves the pair (5, 20); a value equal to
     * the maximum is allowed. Returning 1 tells Brigadier the command succeeded and 0 that it
     * failed.
     */
    private static int setMinimum(CommandSourceStack source, int minimum) {
        int maximum = ServerCameraConfig.maximumDistance();
        if (minimum > maximum) {
            source.sendFailure(Component.literal(
                    "Minimum camera distance cannot be greater than the current maximum distance ("
                            + maximum + ")."));
            return 0;
        }
        if (!ServerCameraConfig.updateAndSave(minimum, maximum)) {
            source.sendFailure(Component.literal("Could not update the camera distance limits."));
            return 0;
        }
        // Limits are sent to clients only after the save has succeeded, so a failed write never
        // reaches players.
        CameraNetwork.broadcastLimits(source.getServer());
        source.sendSuccess(() -> Component.literal("Brinovan Camera minimum distance set to "
                + minimum + "."), true);
        return 1;
    }

    /**
     * Mirror of setMinimum that keeps the current minimum. With a minimum of 3, a maximum of 2 is
     * refused while 3 is accepted, because equal bounds are valid.
     */
    private static int setMaximum(CommandSourceStack source, int maximum) {
        int minimum = ServerCameraConfig.minimumDistance();
        if (maximum < minimum) {
            source.sendFailure(Component.literal(
                    "Maximum camera distance cannot be lower than the current minimum distance ("
                            + minimum + ")."));
            return 0;
        }
        if (!ServerCameraConfig.updateAndSave(minimum, maximum)) {
            source.sendFailure(Component.literal("Could not update the camera distance limits."));
            return 0;
        }
        CameraNetwork.broadcastLimits(source.getServer());
        source.sendSuccess(() -> Component.literal("Brinovan Camera maximum distance set to "
                + maximum + "."), true);
        return 1;
    }
}
