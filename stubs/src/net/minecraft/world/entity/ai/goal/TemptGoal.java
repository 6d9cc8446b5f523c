// Stand-in for Minecraft's TemptGoal: inert here (never starts); no job needs it.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.PathfinderMob;

public class TemptGoal extends Goal {
    public TemptGoal(PathfinderMob mob, double speed, Predicate<ItemStack> items, boolean scared) {}
    public boolean canUse() { return false; }
}
