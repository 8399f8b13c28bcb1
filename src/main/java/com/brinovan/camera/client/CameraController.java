/*
 * Keeps the client's camera mode, shoulder side and one shared CameraState, and turns them into
 * the custom camera's place and rotation, the crosshair hit and the player's facing. clientTick
 * drains the zoom, reset and shoulder key clicks into the state, then updates its visual distance;
 * cyclePerspective steps the mode and seeds the free camera from the player.
 * refreshInteractionRaycast leaves its hit in Minecraft.hitResult, which prepareInteraction reads
 * to aim the player before an action.
 */
package com.brinovan.camera.client;

import com.brinovan.camera.client.network.ClientCameraNetwork;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** The selected camera mode, the custom camera's state and the shoulder side; the mixins call in here. */
public final class CameraController {
    /**
     * Distances and the free camera's yaw and pitch; all static, so the whole client shares one
     * camera.
     */
    private static final CameraState STATE = new CameraState();
    private static CameraMode mode = CameraMode.FIRST_PERSON;
    private static boolean rightShoulder = true;

    private CameraController() {
    }

    /**
     * When rotatedPlayer is false, playerYaw is the player's own yaw and the impulses are
     * unchanged.
     */
    public record MovementResult(boolean rotatedPlayer, float playerYaw, float leftImpulse, float forwardImpulse) {
    }

    public static CameraMode mode() {
        return mode;
    }

    /**
     * Clamps into the limits last received, e.g. 20 becomes 14 under 1/14.
     */
    public static int clampDistance(int distance) {
        return Mth.clamp(distance, ClientCameraNetwork.minimum(), ClientCameraNetwork.maximum());
    }

    public static void onServerLimitsChanged(int minimum, int maximum) {
        STATE.clampToLimits(minimum, maximum);
    }

    /**
     * Each loop drains every queued click, so two Down clicks in one tick move the target two
     * steps and two shoulder clicks cancel; the visual distance moves last, toward this tick's
     * target.
     */
    public static void clientTick() {
        ClientCameraNetwork.clientTick();
        while (CameraKeyMappings.ZOOM_IN.consumeClick()) {
            STATE.setTargetDistance(STATE.targetDistance - 1);
        }
        while (CameraKeyMappings.ZOOM_OUT.consumeClick()) {
            STATE.setTargetDistance(STATE.targetDistance + 1);
        }
        while (CameraKeyMappings.RESET_DISTANCE.consumeClick()) {
            STATE.setTargetDistance(4);
        }
        while (CameraKeyMappings.SWITCH_SHOULDER.consumeClick()) {
            rightShoulder = !rightShoulder;
        }
        STATE.updateVisualDistance();
    }

    public static void cyclePerspective(Options options) {
        mode = CameraMode.values()[(mode.ordinal() + 1) % CameraMode.values().length];
        // Every custom mode reports THIRD_PERSON_BACK, so the game treats it as detached and
        // unmirrored.
        options.setCameraType(mode == CameraMode.FIRST_PERSON ? CameraType.FIRST_PERSON
                : mode == CameraMode.VANILLA_THIRD_PERSON_FRONT ? CameraType.THIRD_PERSON_FRONT
                : CameraType.THIRD_PERSON_BACK);
        LocalPlayer player = Minecraft.getInstance().player;
        // A custom camera starts out looking where the player looks.
        if (mode.isCustom() && player != null) {
            STATE.face(player.getYRot(), player.getXRot());
        }
    }

    /**
     * A custom mode with no player, as before joining a world, is inactive, so the camera mixin
     * and the raycast leave vanilla's results.
     */
    public static boolean isCustomCameraActive() {
        return mode.isCustom() && Minecraft.getInstance().player != null;
    }

    /** In these modes the mouse turns the camera, and the player turns toward where it walks. */
    private static boolean isFreeLook() {
        return mode == CameraMode.FREE_THIRD_PERSON || mode == CameraMode.SHOULDER;
    }

    /** SHOULDER_FOLLOW looks where the player looks. */
    public static float cameraYaw() {
        // Outside free look this reads the player, so it needs one; the callers here check
        // isCustomCameraActive first.
        return isFreeLook() ? STATE.yaw : Minecraft.getInstance().player.getYRot();
    }

    public static float cameraPitch() {
        return isFreeLook() ? STATE.pitch : Minecraft.getInstance().player.getXRot();
    }

    /**
     * Backs off from the eyes along the view by the visual distance; shoulder modes then add 0.75
     * level to the side. Yaw 0, pitch 0, distance 4, right shoulder: eyes (0, 1.62, 0) go to z -4,
     * side yaw 90 points along -x, giving (-0.75, 1.62, -4).
     */
    public static Vec3 cameraPosition(float partialTick) {
        Vec3 position = Minecraft.getInstance().player.getEyePosition(partialTick)
                .subtract(Vec3.directionFromRotation(cameraPitch(), cameraYaw()).scale(STATE.visualDistance));
        if (!mode.isShoulder()) {
            return position;
        }
        float side = cameraYaw() + (rightShoulder ? 90.0F : -90.0F);
        return position.add(Vec3.directionFromRotation(0.0F, side).scale(0.75));
    }

    /** Returns true when the mouse turned the camera, at vanilla's rate, so the player must not turn. */
    public static boolean turnCamera(double yRot, double xRot) {
        if (!isFreeLook() || Minecraft.getInstance().player == null) {
            return false;
        }
        // 300 by -100 gives +45 yaw and -15 pitch; pitch is clamped to -90..90, yaw is never
        // wrapped.
        STATE.yaw += (float) yRot * 0.15F;
        STATE.pitch = Mth.clamp(STATE.pitch + (float) xRot * 0.15F, -90.0F, 90.0F);
        return true;
    }

    public static MovementResult cameraRelativeMovement(float leftImpulse, float forwardImpulse, LocalPlayer player) {
        float length = (float) Math.sqrt(leftImpulse * leftImpulse + forwardImpulse * forwardImpulse);
        if (!isFreeLook() || length == 0.0F) {
            return new MovementResult(false, player.getYRot(), leftImpulse, forwardImpulse);
        }
        // The player faces the input's direction as seen from the camera and walks straight ahead.
        float yaw = Mth.wrapDegrees(STATE.yaw + (float) Math.toDegrees(Math.atan2(-leftImpulse, forwardImpulse)));
        return new MovementResult(true, yaw, 0.0F, Math.min(1.0F, length));
    }

    public static void refreshInteractionRaycast(float partialTick) {
        if (!isCustomCameraActive()) {
            return;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        Vec3 eyes = player.getEyePosition(partialTick);
        Vec3 from = cameraPosition(partialTick);
        // The ray reaches as far past the player as the player itself can reach.
        double length = from.distanceTo(eyes) + Math.max(player.blockInteractionRange(), player.entityInteractionRange());
        Vec3 to = from.add(Vec3.directionFromRotation(cameraPitch(), cameraYaw()).scale(length));
        // Blocks use outline shapes and ignore fluids; the entity search stops at the block hit,
        // so a block in front hides entities behind it.
        HitResult hit = player.level().clip(new ClipContext(from, to, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        Vec3 end = hit.getLocation();
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(player, from, end, new AABB(from, end),
                Entity::isPickable, from.distanceToSqr(end));
        if (entityHit != null) {
            hit = entityHit;
        }
        // Reach is measured from the eyes with the range for what was hit; anything farther
        // becomes a MISS at the same point.
        double reach = entityHit != null ? player.entityInteractionRange() : player.blockInteractionRange();
        if (hit.getLocation().distanceTo(eyes) > reach) {
            hit = BlockHitResult.miss(hit.getLocation(), BlockPos.containing(hit.getLocation()));
        }
        Minecraft.getInstance().hitResult = hit;
    }

    public static void prepareAttackInteraction() {
        prepareInteraction(true);
    }

    public static void prepareUseInteraction() {
        prepareInteraction(true);
    }

    /** Pick block acts only on a hit, so a miss leaves the player as it is. */
    public static void prepareInteraction() {
        prepareInteraction(false);
    }

    /** Turns the player toward the camera's target, so the action lands where the crosshair shows. */
    private static void prepareInteraction(boolean faceCameraOnMiss) {
        HitResult hit = Minecraft.getInstance().hitResult;
        // A miss goes on only when faceCameraOnMiss is set; the player then takes the camera's yaw
        // and pitch.
        if (!isCustomCameraActive() || hit == null || hit.getType() == HitResult.Type.MISS && !faceCameraOnMiss) {
            return;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        float yaw = cameraYaw();
        float pitch = cameraPitch();
        if (hit.getType() != HitResult.Type.MISS) {
            // Offset (-1.2, 0, 0) gives atan2(0, -1.2) = 180, minus 90 = yaw 90, pitch 0; a
            // non-negative second atan2 argument keeps pitch within -90..90.
            Vec3 offset = hit.getLocation().subtract(player.getEyePosition(1.0F));
            yaw = (float) Math.toDegrees(Math.atan2(offset.z(), offset.x())) - 90.0F;
            pitch = (float) -Math.toDegrees(Math.atan2(offset.y(), Math.hypot(offset.x(), offset.z())));
        }
        player.setYRot(Mth.wrapDegrees(yaw));
        player.setYHeadRot(player.getYRot());
        player.setXRot(pitch);
    }
}
