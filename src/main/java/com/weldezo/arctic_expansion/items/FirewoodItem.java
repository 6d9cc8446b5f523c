/*
 * Block item for firewood that GeckoLib can draw. It supplies an instance cache and a render-tick
 * clock, registers no animation controllers, and gives the client a FirewoodItemRenderer that is
 * created lazily.
 */
package com.weldezo.arctic_expansion.items;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

public class FirewoodItem extends BlockItem implements GeoAnimatable {
    /**
     * One cache per item instance, returned by getAnimatableInstanceCache to hold GeckoLib's
     * render state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FirewoodItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        return RenderUtil.getCurrentTick();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private FirewoodItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created on first request and kept, so each extension builds the renderer only
                // once.
                if (renderer == null) {
                    renderer = new FirewoodItemRenderer();
                }
                return renderer;
            }
        });
    }
}
