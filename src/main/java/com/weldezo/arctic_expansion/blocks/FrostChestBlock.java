/*
 * Turns a right-click into a 27-slot chest screen that is backed by the block entity's inventory.
 * Opening and closing send block events that the entity's animations react to. On the server the
 * click opens the menu and sends event 1, and closing the screen sends event 2. When the block is
 * replaced by a different block, its contents drop. getTicker picks the entity's client or server
 * tick to match the side.
 */
package com.weldezo.arctic_expansion.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A 27-slot chest drawn by GeckoLib. Opening and closing it send block events 1 and 2, which
 * FrostChestEntity.triggerEvent turns into the open and close animations.
 */
public class FrostChestBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from the Properties constructor.
     */
    public static final MapCodec<FrostChestBlock> CODEC = simpleCodec(FrostChestBlock::new);
    /**
     * Horizontal only; placement and the renderer both work from this property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public FrostChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the state used when no placer sets a direction.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu exists on the server only; the client just reports success.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof FrostChestEntity chest) {
            // The menu reads and writes chest.inventory directly, so items moved in the screen
            // live in the block entity and are saved with it; 3 is the row count matching
            // GENERIC_9x3.
            player.openMenu(new SimpleMenuProvider((containerId, playerInventory, p) ->
                    new ChestMenu(MenuType.GENERIC_9x3, containerId, playerInventory, chest.inventory, 3) {
                        @Override
                        public void removed(Player closer) {
                            // super.removed runs first so the base menu finishes closing before
                            // the close event is sent.
                            super.removed(closer);
                            // Sent for each player whose screen closes, so with two viewers the
                            // close event fires twice.
                            level.blockEvent(pos, FrostChestBlock.this, 2, 0);
                        }
                    }, Component.translatable("block.teatms_arctic_expansion.frost_chest")));
            // Sent on every open, so each viewer triggers the open event again.
            level.blockEvent(pos, this, 1, 1);
        }
        // Returned on both sides, so the client swings the arm while the server does the opening.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real replacement drops the contents; a FACING change keeps the same block.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FrostChestEntity chest) {
            // Empties the inventory into the world as item entities before the block entity goes
            // away.
            Containers.dropContents(level, pos, chest.inventory);
        }
        // The parent call must still run so the block entity is removed; skipping it would leave a
        // stale one at pos.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper yields null when the requested type is not FROST_CHEST, so other
        // block entities get no ticker here.
        if (level.isClientSide) {
            return createTickerHelper(type, ModBlockEntities.FROST_CHEST.get(), FrostChestEntity::clientTick);
        }
        return createTickerHelper(type, ModBlockEntities.FROST_CHEST.get(), FrostChestEntity::serverTick);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Opposite of where the player looks, so the lid faces the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The GeckoLib renderer draws the whole chest.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each chest gets its own entity and therefore its own inventory.
        return new FrostChestEntity(pos, state);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
