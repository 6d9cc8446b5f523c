// Stand-in for Minecraft's FollowParentGoal: inert here (never starts); no job needs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    public FollowParentGoal(Animal animal, double speed) {}
    public boolean canUse() { return false; }
}
