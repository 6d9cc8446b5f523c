/*
 * Sets up the mod when the loader constructs it. The constructor attaches each deferred register
 * (items, blocks, block entities, entities, effects, sounds, recipes and the creative menu) to the
 * mod event bus in a fixed order. It then hooks the per-player tick handler onto the global game
 * bus.
 */
package com.weldezo.arctic_expansion;

import com.weldezo.arctic_expansion.blocks.ModBlockEntities;
import com.weldezo.arctic_expansion.blocks.ModBlocks;
import com.weldezo.arctic_expansion.effects.ModEffects;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.events.ModEventBusEvents;
import com.weldezo.arctic_expansion.items.CreativeMenu;
import com.weldezo.arctic_expansion.items.ModItems;
import com.weldezo.arctic_expansion.recipes.ModRecipes;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point. Every deferred register is attached to the mod bus here; nothing is
 * registered without it.
 */
@Mod("teatms_arctic_expansion")
public class TeaTMsArcticExpansion {
    /**
     * Shared logger under the mod id; any class can log through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("teatms_arctic_expansion");

    /**
     * The loader passes in the mod's own event bus; each register must be attached to it here,
     * before registration events fire.
     */
    public TeaTMsArcticExpansion(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModEffects.register(modEventBus);
        ModSoundEvents.register(modEventBus);
        ModRecipes.register(modEventBus);
        CreativeMenu.register(modEventBus);
        // Player ticks are game events, so this listener goes on NeoForge.EVENT_BUS and not on the
        // mod bus.
        NeoForge.EVENT_BUS.addListener(ModEventBusEvents::onPlayerTick);
    }
}
