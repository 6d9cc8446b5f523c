package com.weldezo.arctic_expansion.blocks.custom;

import com.weldezo.arctic_expansion.items.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The snowbloom crop: wheat's growth stages, planted from and picked as snowbloom seeds.
 */
public class SnowbloomCropBlock extends CropBlock {
    public SnowbloomCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.SNOWBLOOM_SEEDS.get();
    }
}
