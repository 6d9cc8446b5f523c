/*
 * Makes the penguin slide along its facing for a short random time, always when in water and
 * otherwise on a 1 in 100 check; the sliding flag is set on start and cleared on stop.
 */
package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class PenguinSlideGoal extends Goal {
    private final PenguinEntity penguin;
    private int slideTime;

    public PenguinSlideGoal(PenguinEntity penguin) {
        this.penguin = penguin;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return this.penguin.isInWater() || this.penguin.getRandom().nextInt(100) == 1;
    }

    @Override
    public void start() {
        // 15 plus 0 to 9 gives 15 to 24 ticks, counted down by tick until canContinueToUse fails.
        this.slideTime = 15 + this.penguin.getRandom().nextInt(10);
        this.penguin.setSliding(true);
        this.penguin.getNavigation().stop();
    }

    @Override
    public void tick() {
        this.slideTime--;

        Vec3 look = this.penguin.getLookAngle();
        // Each tick adds 0.1 of the horizontal look vector, and the move control aims one block
        // ahead along the same heading.
        this.penguin.addDeltaMovement(new Vec3(look.x * 0.1, 0.0, look.z * 0.1));

        this.penguin.getMoveControl().setWantedPosition(penguin.getX() + look.x, penguin.getY(), penguin.getZ() + look.z, 1);

        if (Math.abs(penguin.getDeltaMovement().x) <= 0.0001f && Math.abs(penguin.getDeltaMovement().y) <= 0.0001f && Math.abs(penguin.getDeltaMovement().z) <= 0.0001f) {
            if (!penguin.isInWater()) {
                this.stop();
            }
        }

        // Below 40 air in water, an upward push of 0.5 per tick brings it up to breathe.
        if (this.penguin.isInWater() && this.penguin.getAirSupply() < 40) {
            this.penguin.addDeltaMovement(new Vec3(0.0, 0.5, 0.0));
        }
    }

    @Override
    public boolean canContinueToUse() {
        return this.slideTime > 0;
    }

    @Override
    public void stop() {
        this.penguin.setSliding(false);
    }
}
