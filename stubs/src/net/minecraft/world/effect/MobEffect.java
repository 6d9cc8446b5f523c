// Stand-in for Minecraft's MobEffect: a status effect kind whose tick hook LivingEntity runs while it lasts.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
