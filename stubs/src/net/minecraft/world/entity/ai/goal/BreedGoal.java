// Stand-in for Minecraft's BreedGoal: an animal in love walks to the nearest mate (canMate) within 8 blocks and, after 60 ticks and within 3 blocks, breeds with it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speed;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = null;
        for (Animal other : animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8)))
            if (other != animal && animal.canMate(other) && (partner == null || animal.distanceToSqr(other) < animal.distanceToSqr(partner))) partner = other;
        return partner != null;
    }

    public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }
    public void stop() { partner = null; loveTime = 0; }

    public void tick() {
        // The head pitch limit is a fixed 40 here, while the game's BreedGoal uses the animal's
        // getMaxHeadXRot().
        animal.getLookControl().setLookAt(partner, 10, 40);
        animal.getNavigation().moveTo(partner, speed);
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9 && animal.level() instanceof ServerLevel level) animal.spawnChildFromBreeding(level, partner);
    }
}
