/*
 * Block entity behind each aurora bottle. It holds the GeckoLib instance cache that the renderer
 * looks up.
 */
package com.weldezo.arctic_expansion.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Block entity of the aurora bottle. It only gives GeckoLib something to draw; it has no
 * animations.
 */
public class AuroraBottleEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Created once per block entity and handed back on every request, so animation state stays
     * with this block.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AuroraBottleEntity(BlockPos pos, BlockState blockState) {
        // The type comes from the registry, so it can be built only once ModBlockEntities has
        // registered AURORA_BOTTLE.
        super(ModBlockEntities.AURORA_BOTTLE.get(), pos, blockState);
    }

    /**
     * No controllers are registered, so the model is drawn in its rest pose.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
