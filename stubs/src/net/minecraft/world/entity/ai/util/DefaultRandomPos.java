// Stand-in for Minecraft's DefaultRandomPos: of ten random spots within the ranges, the one the mob scores highest.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource r = mob.getRandom();
        BlockPos best = null;
        float bestValue = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            BlockPos p = mob.blockPosition().offset(r.nextInt(2 * horizontal + 1) - horizontal, r.nextInt(2 * vertical + 1) - vertical, r.nextInt(2 * horizontal + 1) - horizontal);
            float v = mob.getWalkTargetValue(p, mob.level());
            if (v > bestValue) { best = p; bestValue = v; }
        }
        // Never null in this stub, unlike Minecraft, which returns null when it finds no suitable
        // spot.
        return new Vec3(best.getX() + 0.5, best.getY(), best.getZ() + 0.5);
    }
}
