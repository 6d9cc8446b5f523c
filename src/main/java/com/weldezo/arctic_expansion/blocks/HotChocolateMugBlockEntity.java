/*
 * Block entity behind the mug, used as a GeckoLib animatable with no animation controllers. Its
 * only behaviour is the client tick, which sometimes spawns a slowly rising white smoke particle
 * above the block centre. The server tick does nothing. The GeckoLib instance cache is created
 * once per entity and returned to the renderer.
 */
package com.weldezo.arctic_expansion.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HotChocolateMugBlockEntity extends BlockEntity implements GeoBlockEntity {
    public HotChocolateMugBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.HOT_CHOCOLATE_MUG.get(), pos, blockState);
    }

    /**
     * This is the per-entity GeckoLib state that the renderer reads through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Вызывается на сервере
    public static void serverTick(Level level, BlockPos pos, BlockState state, HotChocolateMugBlockEntity entity) {
    }

    // Вызывается на клиенте
    public static void clientTick(Level level, BlockPos pos, BlockState state, HotChocolateMugBlockEntity entity) {
        if (level.isClientSide) {
            // Частицы пара
            if (level.random.nextFloat() < 0.2f) {
                // The particle spawns at the horizontal centre, a quarter block up, and drifts
                // upward at 0.01 per tick with no sideways motion.
                level.addParticle(ParticleTypes.WHITE_SMOKE,
                        pos.getX() + 0.5f,
                        pos.getY() + 0.25f,
                        pos.getZ() + 0.5f,
                        0.0d, 0.01d, 0.0d);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Анимации не нужны
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
