// Stand-in for Minecraft's RandomStrollGoal: inert here (never starts); no job needs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speed) {}
    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {}
    public boolean canUse() { return false; }
}
