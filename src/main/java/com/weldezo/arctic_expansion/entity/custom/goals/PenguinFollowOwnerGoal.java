/*
 * Keeps a tamed penguin near its owner: closer than 12 blocks the inherited following runs, and
 * farther away it teleports beside the owner, onto solid ground or into a water source. Sitting,
 * leashed or ownerless penguins do nothing here.
 */
package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.level.LevelReader;

public class PenguinFollowOwnerGoal extends FollowOwnerGoal {
    private final PenguinEntity penguin;
    /**
     * Taken once from the penguin at construction and used for every spot check.
     */
    private final LevelReader level;

    public PenguinFollowOwnerGoal(PenguinEntity penguin, double speed, float startDist, float stopDist) {
        super(penguin, speed, startDist, stopDist);
        this.penguin = penguin;
        this.level = penguin.level();
    }

    @Override
    public void tick() {
        // Returns before the inherited tick, so neither following nor teleporting happens.
        if (penguin.isOrderedToSit() || penguin.isLeashed()) return;
        LivingEntity owner = penguin.getOwner();
        if (owner == null) return;

        // Teleport only beyond 12 blocks (144.0 = 12 squared)
        if (penguin.distanceToSqr(owner) >= 144.0D) {
            this.tryCustomTeleport(owner);
        } else {
            super.tick();
        }
    }

    private void tryCustomTeleport(LivingEntity owner) {
        BlockPos ownerPos = owner.blockPosition();
        // Try 10 times to find a spot around the player
        for(int i = 0; i < 10; ++i) {
            // The offsets span 3 by 2 by 3, 18 cells around the owner, on the owner's level and
            // the one below.
            int x = penguin.getRandom().nextInt(3) - 1; // -1, 0, 1
            int y = penguin.getRandom().nextInt(2) - 1; // -1, 0
            int z = penguin.getRandom().nextInt(3) - 1; // -1, 0, 1

            BlockPos targetPos = ownerPos.offset(x, y, z);

            // Ten random draws may repeat cells; if none pass, the penguin stays put and the next
            // tick, still beyond 12 blocks, tries again.
            if (isSafeSpot(targetPos)) {
                penguin.moveTo(targetPos.getX() + 0.5D, targetPos.getY(), targetPos.getZ() + 0.5D, penguin.getYRot(), penguin.getXRot());
                // Stopping navigation drops the path made before the jump.
                penguin.getNavigation().stop();
                return;
            }
        }
    }

    private boolean isSafeSpot(BlockPos pos) {
        // A spot is accepted if it is air above solid ground or holds a water source block.
        return level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).isSolid()
                || level.getFluidState(pos).isSource() && level.getFluidState(pos).is(FluidTags.WATER);
    }
}
