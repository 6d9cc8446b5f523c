// Stand-in for Minecraft's FollowOwnerGoal: a tamed animal not sitting walks toward its owner once startDistance away, until stopDistance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speed;
    private final float startDistance, stopDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean canUse() {
        LivingEntity owner = tamable.getOwner();
        return owner != null && !tamable.isOrderedToSit() && tamable.distanceToSqr(owner) >= startDistance * startDistance;
    }

    public boolean canContinueToUse() {
        LivingEntity owner = tamable.getOwner();
        return owner != null && !tamable.isOrderedToSit() && !tamable.getNavigation().isDone() && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
    }

    public void stop() { tamable.getNavigation().stop(); }

    /**
     * Never teleports, whereas vanilla moves the pet straight to its owner once it is 12 or more
     * blocks away.
     */
    public void tick() {
        tamable.getLookControl().setLookAt(tamable.getOwner(), 10, 40);
        tamable.getNavigation().moveTo(tamable.getOwner(), speed);
    }
}
