/*
 * Makes the golem leave warm biomes: while it is active where the base temperature is 0 or more,
 * it picks one random nearby spot and walks there only if that spot's biome is colder than 0.
 */
package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

public class AvoidWarmBiomesGoal extends Goal {
    private final SakuraGolemEntity mob;

    public AvoidWarmBiomesGoal(SakuraGolemEntity mob) {
        this.mob = mob;
        // Claiming MOVE keeps other movement goals from running at the same time.
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if(!this.mob.isActive())
            return false;
        // Uses the biome's fixed base temperature at the golem's current block.
        float temp = this.mob.level()
                .getBiome(this.mob.blockPosition())
                .value()
                .getBaseTemperature();
        // A base temperature of 0 or above counts as warm.
        return temp >= 0.0F;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends with its walk, so a failed pick is tried again on the next start.
        return !this.mob.getNavigation().isDone();
    }

    public void start() {
        // Random land position up to 10 blocks away horizontally and 7 vertically; null when none
        // is found.
        Vec3 target = DefaultRandomPos.getPos(this.mob, 10, 7);
        if (target != null) {
            float targetTemp = this.mob.level()
                    .getBiome(BlockPos.containing(target))
                    .value().getBaseTemperature();
            if (targetTemp < 0.0F) {
                // Speed 1.25 is a multiplier on the golem's normal movement speed.
                this.mob.getNavigation().moveTo(target.x, target.y, target.z, 1.25);
            }
        }
    }
}
