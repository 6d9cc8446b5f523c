// Stand-in for Minecraft's MeleeAttackGoal: inert here (never starts); no job needs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {}
    public boolean canUse() { return false; }
}
