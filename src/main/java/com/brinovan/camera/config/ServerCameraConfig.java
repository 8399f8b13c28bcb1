/*
 * Defines the server-side camera distance limits as a config spec under the camera_distance
 * section. It reads them back with clamping, and validates and saves new pairs.
 */
package com.brinovan.camera.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ServerCameraConfig {
    public static final int DEFAULT_MIN_DISTANCE = 1;
    public static final int DEFAULT_MAX_DISTANCE = 14;

    private static final ModConfigSpec.IntValue MINIMUM_DISTANCE;
    private static final ModConfigSpec.IntValue MAXIMUM_DISTANCE;
    public static final ModConfigSpec SPEC;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("camera_distance");

        MINIMUM_DISTANCE = builder
                .comment("Minimum allowed custom camera distance. Must be at least 1.")
                .translation("config.brinovan_camera.minimum_distance")
                .defineInRange("minimumDistance", DEFAULT_MIN_DISTANCE, 1, Integer.MAX_VALUE);

        // The spec bounds each value on its own, so the file may still hold a maximum below the
        // minimum; maximumDistance handles that.
        MAXIMUM_DISTANCE = builder
                .comment("Maximum allowed custom camera distance. Must be greater than or equal to minimumDistance.")
                .translation("config.brinovan_camera.maximum_distance")
                .defineInRange("maximumDistance", DEFAULT_MAX_DISTANCE, 1, Integer.MAX_VALUE);

        builder.pop();
        SPEC = builder.build();
    }

    private ServerCameraConfig() {
    }

    public static int minimumDistance() {
        return Math.max(1, MINIMUM_DISTANCE.get());
    }

    public static int maximumDistance() {
        // Example: a file with minimum 10 and maximum 5 reports maximum 10, so callers always get
        // maximum >= minimum.
        return Math.max(minimumDistance(), MAXIMUM_DISTANCE.get());
    }

    public static boolean isValid(int minimum, int maximum) {
        return minimum >= 1 && maximum >= minimum;
    }

    /**
     * Returns false without touching the config for an invalid pair; otherwise both values are set
     * and written out together.
     */
    public static boolean updateAndSave(int minimum, int maximum) {
        if (!isValid(minimum, maximum)) {
            return false;
        }

        MINIMUM_DISTANCE.set(minimum);
        MAXIMUM_DISTANCE.set(maximum);
        SPEC.save();
        return true;
    }
}
