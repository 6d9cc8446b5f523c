/*
 * Makes the orca leap: while it is in water the goal starts at random, with odds of one in the
 * interval per check. It pushes the orca up and forward, halts its path, and while it falls back
 * tilts its pitch along its motion; stop levels the pitch.
 */
package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.entity.custom.OrcaEntity;

import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class OrcaJumpGoal extends Goal {
    private final OrcaEntity orca;
    private final int interval;
    private boolean breached;

    public OrcaJumpGoal(OrcaEntity orca, int inInterval) {
        this.orca = orca;
        // reducedTickDelay scales the given interval; nextInt in canUse needs the result to be
        // above zero.
        this.interval = reducedTickDelay(inInterval);
    }

    public boolean canUse() {
        if (this.orca.getRandom().nextInt(this.interval) != 0) {
            return false;
        } else  {
            return this.orca.isInWater();
        }
    }

    public boolean canContinueToUse() {
        // The jump goes on while the orca is out of the water or still moving up or down quickly,
        // and ends once it is on the ground.
        double yDelta = this.yDelta();
        // 0.03 is a squared speed, so the threshold is a vertical speed of about 0.17 blocks per
        // tick.
        return (!this.orca.isInWater() || yDelta * yDelta >= 0.03) && !this.orca.onGround();
    }

    private double yDelta() {
        return this.orca.getDeltaMovement().y;
    }

    public void start() {
        Direction direction = this.orca.getMotionDirection();
        Vec3 movement = this.orca.getDeltaMovement();
        // Direction steps are -1, 0 or 1, so the push is 0.7 along the motion axis plus 1.0
        // upward.
        this.orca.setDeltaMovement(movement.add(direction.getStepX() * 0.7, 1.0, direction.getStepZ() * 0.7));
        // Pathing to its own position at speed 0 stops any walk in progress.
        this.orca.getNavigation().moveTo(this.orca, 0.0);
        this.breached = false;
    }

    public void stop() {
        this.orca.setXRot(0.0F);
    }

    public void tick() {
        boolean wasBreached = this.breached;
        if (!wasBreached) {
            FluidState fluidState = this.orca.level().getFluidState(this.orca.blockPosition());
            // breached turns true on the first tick the orca's block holds water, and pitch is
            // applied only on later ticks.
            this.breached = fluidState.is(FluidTags.WATER);
        }

        // Pitch the orca along its path while falling
        Vec3 movement = this.orca.getDeltaMovement();
        if (movement.y < 0.0 && wasBreached) {
            double horizontalDistance = movement.horizontalDistance();
            // Falling 0.5 per tick while moving 0.5 horizontally gives atan2(-0.5, 0.5), a pitch
            // of -45 degrees.
            this.orca.setXRot(Mth.wrapDegrees((float)(Mth.atan2(movement.y, horizontalDistance) * (180F / (float)Math.PI))));
        }

    }
}
