/*
 * Loads the mod through Launcher.load() and then checks what loading left behind. It reads every
 * static DeferredHolder in the registration classes by reflection, counts the entries in each
 * built-in registry under the mod's namespace, and inspects what the mod-bus handlers produced.
 * Last, it uses the ice-melting handler to check that a game-bus listener is live. The set of
 * active hot springs is static and shared with other tests, so the position added here is removed
 * in a finally block.
 */
package com.weldezo.arctic_expansion;

import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.blocks.ModBlockEntities;
import com.weldezo.arctic_expansion.blocks.ModBlocks;
import com.weldezo.arctic_expansion.effects.ModEffects;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.items.CreativeMenu;
import com.weldezo.arctic_expansion.items.ModItems;
import com.weldezo.arctic_expansion.recipes.ModRecipes;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModLoadTest {
    /**
     * Counts only the ids whose namespace is the mod's, so a vanilla id such as minecraft:ice adds
     * nothing to the count.
     */
    private static long modIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("teatms_arctic_expansion")).count();
    }

    @Test
    void loadingBindsEveryHolderAndFillsEachRegistry() throws Exception {
        // Holders are read only after loading has run, because registration is what binds them.
        Launcher.Loaded loaded = Launcher.load();
        for (Class<?> owner : List.of(ModItems.class, ModBlocks.class, ModBlockEntities.class, ModEntities.class, ModEffects.class,
                ModSoundEvents.class, ModRecipes.class, CreativeMenu.class)) {
            for (Field f : owner.getDeclaredFields()) {
                // Only static fields whose type is DeferredHolder or a subtype are checked, which
                // is also why passing null as the instance to get() is valid.
                if (Modifier.isStatic(f.getModifiers()) && DeferredHolder.class.isAssignableFrom(f.getType())) {
                    // Private holder fields cannot be read without this call.
                    f.setAccessible(true);
                    // The field name is the failure message, so a failure names the holder that
                    // was not bound.
                    assertNotNull(((DeferredHolder<?, ?>) f.get(null)).get(), f.getName());
                }
            }
        }
        // These counts are exact, so adding or removing a registration means changing the matching
        // number here.
        assertEquals(19, modIds(BuiltInRegistries.ITEM));
        assertEquals(6, modIds(BuiltInRegistries.BLOCK));
        assertEquals(4, modIds(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(7, modIds(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(1, modIds(BuiltInRegistries.MOB_EFFECT));
        assertEquals(6, modIds(BuiltInRegistries.SOUND_EVENT));
        assertEquals(1, modIds(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals(1, modIds(BuiltInRegistries.RECIPE_TYPE));
        assertEquals(3, modIds(BuiltInRegistries.CREATIVE_MODE_TAB));

        // Mod-bus subscribers ran: attributes, renderers, layers and JEI were registered.
        assertEquals(5, BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals("teatms_arctic_expansion"))
                .filter(id -> DefaultAttributes.getSupplier(BuiltInRegistries.ENTITY_TYPE.get(id)) != null).count());
        // The renderer, layer and JEI collections are the ones the launcher filled while mod-bus
        // events were being dispatched.
        assertFalse(loaded.renderers().blockEntityRenderers.isEmpty());
        assertEquals(2, loaded.layers().layers.size());
        assertEquals(1, loaded.jeiCategories().categories.size());

        // A game-bus subscriber hears game events: IceEventTracker melts ice next to a hot spring.
        ServerLevel level = new MinecraftServer().overworld();
        // The ice goes three blocks along x from the spring position.
        BlockPos spring = new BlockPos(500, 64, 500), ice = spring.offset(3, 0, 0);
        // The spring is put into the shared static set directly rather than through a placed
        // chest, so no campfire or chest is needed for this check.
        FrostChestEntity.ACTIVE_HOT_SPRINGS.add(spring);
        try {
            // Flag 3 is the standard combination of a block update and a send to clients, which
            // gives listeners a normal placement to react to.
            level.setBlock(ice, Blocks.ICE.defaultBlockState(), 3);
            assertTrue(level.getBlockState(ice).is(Blocks.WATER));
        } finally {
            FrostChestEntity.ACTIVE_HOT_SPRINGS.remove(spring);
        }
        assertSame(NeoForge.EVENT_BUS, loaded.gameBus());
    }
}
