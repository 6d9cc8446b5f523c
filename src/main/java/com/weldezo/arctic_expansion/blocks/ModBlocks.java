/*
 * Registers every block of the mod in one deferred register under the mod namespace. Each entry
 * pairs a registry name with a supplier that builds the block when registration fires.
 * ModBlockEntities reads several of these holders to bind its entity types. register(eventBus)
 * must be called during mod setup so the holders resolve before anything calls get().
 */
package com.weldezo.arctic_expansion.blocks;

import com.weldezo.arctic_expansion.blocks.custom.SnowbloomCropBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("teatms_arctic_expansion");

    /**
     * ofFullCopy takes over all of the sniffer egg's behaviour settings. The properties given to
     * the lambda are not used.
     */
    public static final DeferredBlock<FrozenSnifferEggBlock> FROZEN_SNIFFER_EGG_BLOCK = BLOCKS.registerBlock(
            "frozen_sniffer_egg",
            properties -> new FrozenSnifferEggBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SNIFFER_EGG))
    );

    /**
     * noOcclusion keeps neighbouring faces visible behind the chest's GeckoLib model.
     */
    public static final DeferredBlock<FrostChestBlock> FROST_CHEST_BLOCK = BLOCKS.registerBlock(
            "frost_chest",
            properties -> new FrostChestBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.DIAMOND)
                    .strength(2.5f)
                    .sound(SoundType.AMETHYST)
                    .noOcclusion())
    );
    /**
     * HotChocolateMugBlock's constructor does not read these empty properties and sets its own.
     * Changes to the mug's settings belong in that class.
     */
    public static final DeferredBlock<HotChocolateMugBlock> HOT_CHOCOLATE_MUG = BLOCKS.registerBlock(
            "hot_chocolate_mug",
            properties -> new HotChocolateMugBlock(BlockBehaviour.Properties.of())
    );

    public static final DeferredBlock<AuroraBottleBlock> AURORA_BOTTLE_BLOCK = BLOCKS.registerBlock(
            "aurora_bottle",
            properties -> new AuroraBottleBlock(BlockBehaviour.Properties.of()
                    .strength(2.5f)
                    .sound(SoundType.AMETHYST)
                    .lightLevel(state -> 14)
                    .noOcclusion())
    );

    public static final DeferredBlock<FirewoodBlock> FIREWOOD_BLOCK = BLOCKS.registerBlock(
            "firewood",
            properties -> new FirewoodBlock(BlockBehaviour.Properties.of())
    );

    /**
     * This entry uses register with a plain supplier and is typed as Block, so callers get a Block
     * rather than a SnowbloomCropBlock. It copies the wheat settings and adds noOcclusion.
     */
    public static final DeferredBlock<Block> SNOWBLOOM_CROP = BLOCKS.register(
            "snowbloom_crop",
            () -> new SnowbloomCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).noOcclusion())
    );

    public static void register(IEventBus eventBus) {
        // The register must be attached to the mod bus here, before ModBlockEntities resolves its
        // block suppliers.
        BLOCKS.register(eventBus);
    }

}
