/*
 * A beneficial, light blue mob effect that slowly restores whoever carries it. Each time the
 * remaining duration hits a multiple of 40 ticks, it heals one health point and, for players, adds
 * a little food.
 */
package com.weldezo.arctic_expansion.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ArcticComfortEffect extends MobEffect {

    public ArcticComfortEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x98D9F1);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 40 ticks is two seconds at the normal 20 ticks per second. The amplifier does not change
        // the rate.
        return duration % 40 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Only the server changes health and hunger, so the client never applies a second copy.
        if (!entity.level().isClientSide) {
            entity.heal(1.0F);

            if (entity instanceof Player player) {
                // Adds one hunger point with a saturation modifier of 0.2.
                player.getFoodData().eat(1, 0.2f);
            }
        }
        return true;
    }
}
