/*
 * Holds camera orientation and zoom: an integer target distance, plus a smoothed visual distance
 * that eases toward it each update. initialize takes effect only once, seeding both distances from
 * 4 clamped by CameraController. face initializes on first use and afterwards only replaces the
 * angles.
 */
package com.brinovan.camera.client;

import net.minecraft.util.Mth;

final class CameraState {
    float yaw;
    float pitch;
    int targetDistance = 4;
    double visualDistance = 4.0;
    boolean initialized;

    void initialize(float yaw, float pitch) {
        if (initialized) {
            return;
        }
        this.yaw = yaw;
        this.pitch = pitch;
        this.targetDistance = CameraController.clampDistance(4);
        this.visualDistance = this.targetDistance;
        this.initialized = true;
    }

    void face(float yaw, float pitch) {
        if (!initialized) {
            initialize(yaw, pitch);
            return;
        }
        this.yaw = yaw;
        this.pitch = pitch;
    }

    void setTargetDistance(int distance) {
        this.targetDistance = CameraController.clampDistance(distance);
    }

    void clampToLimits(int minimum, int maximum) {
        targetDistance = Mth.clamp(targetDistance, minimum, maximum);
        visualDistance = Mth.clamp(visualDistance, minimum, maximum);
    }

    void updateVisualDistance() {
        double difference = targetDistance - visualDistance;
        if (Math.abs(difference) < 0.001) {
            visualDistance = targetDistance;
            return;
        }
        // Moves 22% of the remaining gap per call. Going from 4.0 toward 8, the next value is
        // 4.88, then about 5.57. Once within 0.001 it snaps exactly to the target, so it stops
        // creeping.
        visualDistance += difference * 0.22;
    }
}
