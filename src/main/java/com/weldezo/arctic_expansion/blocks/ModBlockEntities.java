/*
 * Declares the mod's block entity types in a deferred register under the mod namespace. Each type
 * is tied to its constructor and to a single valid block from ModBlocks. The suppliers run only
 * when the register fires, so the ModBlocks entries they call get() on must be registered first.
 * register(eventBus) must be called during mod setup before any holder here can resolve.
 */
package com.weldezo.arctic_expansion.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "teatms_arctic_expansion");

    /**
     * The registry id "crystal_chest" differs from the block name "frost_chest". This id is what
     * saved worlds store for the entity, so changing it would drop the entities in existing
     * chests.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FrostChestEntity>> FROST_CHEST =
            BLOCK_ENTITIES.register("crystal_chest", () ->
                    BlockEntityType.Builder.of(FrostChestEntity::new, ModBlocks.FROST_CHEST_BLOCK.get())
                            .build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AuroraBottleEntity>> AURORA_BOTTLE =
            BLOCK_ENTITIES.register("aurora_bottle", () ->
                    BlockEntityType.Builder.of(AuroraBottleEntity::new, ModBlocks.AURORA_BOTTLE_BLOCK.get())
                            .build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FirewoodBlockEntity>> FIREWOOD =
            BLOCK_ENTITIES.register("firewood", () ->
                    BlockEntityType.Builder.of(FirewoodBlockEntity::new, ModBlocks.FIREWOOD_BLOCK.get())
                            .build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HotChocolateMugBlockEntity>> HOT_CHOCOLATE_MUG =
            BLOCK_ENTITIES.register("hot_chocolate_mug", () ->
                    BlockEntityType.Builder.of(HotChocolateMugBlockEntity::new, ModBlocks.HOT_CHOCOLATE_MUG.get())
                            .build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
