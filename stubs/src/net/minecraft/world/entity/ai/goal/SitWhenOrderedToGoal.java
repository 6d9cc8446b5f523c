// Stand-in for Minecraft's SitWhenOrderedToGoal: while a tamed animal is ordered to sit it holds still in the sitting pose.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE)); }

    public boolean canUse() { return mob.isTame() && mob.isOrderedToSit(); }
    public void start() { mob.getNavigation().stop(); mob.setInSittingPose(true); }
    public void stop() { mob.setInSittingPose(false); }
}
