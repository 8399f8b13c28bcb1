// Stand-in.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult nearest = null;
        for (Entity entity : shooter.level().getEntities(shooter, box, filter)) {
            // Unlike Minecraft, no pick-radius margin and no hit when the ray starts inside a box.
            Vec3 hit = entity.getBoundingBox().clip(from, to).orElse(null);
            if (hit != null && hit.distanceToSqr(from) <= maxDistanceSqr) {
                nearest = new EntityHitResult(entity, hit);
                maxDistanceSqr = hit.distanceToSqr(from);
            }
        }
        return nearest;
    }
}
