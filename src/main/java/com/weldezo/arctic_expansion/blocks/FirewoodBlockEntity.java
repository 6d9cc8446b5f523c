/*
 * Holds the GeckoLib animation state for a firewood block. The instance cache is created once per
 * block entity and returned to GeckoLib. No animation controllers are registered, so this block
 * has no named animations that could be triggered.
 */
package com.weldezo.arctic_expansion.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FirewoodBlockEntity extends BlockEntity implements GeoBlockEntity {
    public FirewoodBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.FIREWOOD.get(), pos, blockState);
    }

    /**
     * The cache is tied to this instance. Field initializers run after the super constructor
     * returns.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
