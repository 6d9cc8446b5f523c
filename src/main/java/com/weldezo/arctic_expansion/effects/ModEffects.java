/*
 * Holds the deferred registry for this mod's mob effects under the teatms_arctic_expansion
 * namespace, with its one entry, arctic_comfort. register must be given the mod event bus during
 * setup so that the entry reaches the game registry.
 */
package com.weldezo.arctic_expansion.effects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "teatms_arctic_expansion");

    /**
     * This holder resolves to the effect only after the registry has been filled.
     */
    public static final DeferredHolder<MobEffect, ArcticComfortEffect> ARCTIC_COMFORT_EFFECT = MOB_EFFECTS.register("arctic_comfort", ArcticComfortEffect::new);

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
