// Stand-in for Minecraft's MoveTowardsRestrictionGoal: inert here (never starts); no job needs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) {}
    public boolean canUse() { return false; }
}
