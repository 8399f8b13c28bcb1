// Stand-in.
package net.minecraft.world.phys;

import java.util.Optional;
import org.joml.Intersectiond;

/**
 * Carries no hit face, unlike the game's block hit, which records the Direction struck.
 */
public record AABB(Vec3 min, Vec3 max) {
    public AABB {
        Vec3 a = min;
        min = new Vec3(Math.min(a.x(), max.x()), Math.min(a.y(), max.y()), Math.min(a.z(), max.z()));
        max = new Vec3(Math.max(a.x(), max.x()), Math.max(a.y(), max.y()), Math.max(a.z(), max.z()));
    }


    public boolean intersects(AABB o) {
        return min.x() < o.max.x() && max.x() > o.min.x() && min.y() < o.max.y() && max.y() > o.min.y() && min.z() < o.max.z() && max.z() > o.min.z();
    }

    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        org.joml.Vector2d hit = new org.joml.Vector2d();
        int result = Intersectiond.intersectLineSegmentAab(from.x(), from.y(), from.z(), to.x(), to.y(), to.z(), min.x(), min.y(), min.z(), max.x(), max.y(), max.z(), hit);
        return result == Intersectiond.OUTSIDE || result == Intersectiond.INSIDE ? Optional.empty() : Optional.of(from.add(to.subtract(from).scale(hit.x)));
    }
}
