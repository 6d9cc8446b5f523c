/*
 * Item that places a snowboard entity and is drawn by GeckoLib. On the server, useOn spawns a
 * SnowboardEntity centred on the block above the clicked one, turned to the user's yaw, and then
 * takes one item unless the user is a creative player. The GeoAnimatable members supply the cache
 * and animation clock that the item renderer needs. initializeClient hands the client a
 * SnowboardItemRenderer that is built lazily.
 */
package com.weldezo.arctic_expansion.items;

import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.SnowboardEntity;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

/**
 * Snowboard item drawn by GeckoLib. Used on a block, it puts a snowboard on top, turned the way
 * the player faces.
 */
public class SnowboardItem extends Item implements GeoAnimatable {
    /**
     * A single cache on the item object, shared by every stack of it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SnowboardItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        if (!level.isClientSide) {
            // The board goes one block above the clicked one, even when that space is occupied.
            BlockPos above = context.getClickedPos().above();
            // create can return null, for example when the entity type cannot be used in this
            // level, and then nothing is spawned.
            SnowboardEntity board = ModEntities.SNOWBOARD.get().create(level);
            if (board != null) {
                // Without a player the board faces yaw 0.
                float yaw = player != null ? player.getYRot() : 0.0F;
                // +0.5 centres it on x and z; y is the bottom of the block above, so it rests on
                // top of the clicked block.
                board.moveTo(above.getX() + 0.5D, above.getY(), above.getZ() + 0.5D, yaw, 0.0F);
                level.addFreshEntity(board);
            }
        }
        // A dispenser or other non-player use has no player and always uses the item up.
        if (player == null || !player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        // Success on the client and consume on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public double getTick(Object itemStack) {
        // The animation clock follows the client render tick instead of any per-stack value.
        return RenderUtil.getCurrentTick();
    }

    /**
     * No controllers are registered, so the item keeps its rest pose.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Kept per extension object, so later calls return the same renderer instance.
            private SnowboardItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first request, so only a client that draws the item creates it.
                if (renderer == null) {
                    renderer = new SnowboardItemRenderer();
                }
                return renderer;
            }
        });
    }
}
