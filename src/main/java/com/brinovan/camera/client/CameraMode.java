/*
 * Camera views. isCustom picks the three modes that are neither vanilla nor first person, and
 * isShoulder picks the two shoulder modes.
 */
package com.brinovan.camera.client;

public enum CameraMode {
    FIRST_PERSON,
    VANILLA_THIRD_PERSON_BACK,
    SHOULDER_FOLLOW,
    VANILLA_THIRD_PERSON_FRONT,
    FREE_THIRD_PERSON,
    SHOULDER;

    public boolean isCustom() {
        return this == SHOULDER_FOLLOW || this == FREE_THIRD_PERSON || this == SHOULDER;
    }

    public boolean isShoulder() {
        return this == SHOULDER_FOLLOW || this == SHOULDER;
    }
}
