// Stand-in: a world of solid blocks and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class Level {
    private final net.minecraft.server.MinecraftServer server;
    public final Set<BlockPos> blocks = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();

    public Level(net.minecraft.server.MinecraftServer server) { this.server = server; }
    public net.minecraft.server.MinecraftServer getServer() { return server; }

    /**
     * Every block is a full cube in this stub, and the context's block, fluid and entity settings
     * are ignored, which Minecraft's clip uses.
     */
    public BlockHitResult clip(ClipContext ray) {
        BlockHitResult nearest = BlockHitResult.miss(ray.to(), BlockPos.containing(ray.to()));
        for (BlockPos pos : blocks) {
            Vec3 corner = new Vec3(pos.x(), pos.y(), pos.z());
            Vec3 hit = new AABB(corner, corner.add(new Vec3(1, 1, 1))).clip(ray.from(), ray.to()).orElse(ray.to());
            if (hit.distanceToSqr(ray.from()) < nearest.getLocation().distanceToSqr(ray.from())) nearest = new BlockHitResult(hit, pos);
        }
        return nearest;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
}
