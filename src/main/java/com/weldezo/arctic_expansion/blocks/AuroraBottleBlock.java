/*
 * Defines a horizontally facing block whose look comes wholly from its block entity's animated
 * renderer. Placement sets FACING from the placer's view, and each placed block gets its own
 * AuroraBottleEntity.
 */
package com.weldezo.arctic_expansion.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A glowing bottle drawn by GeckoLib, facing the player who places it.
 */
public class AuroraBottleBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from the constructor that takes only Properties.
     */
    public static final MapCodec<AuroraBottleBlock> CODEC = simpleCodec(AuroraBottleBlock::new);
    /**
     * Only the four horizontal directions, so the bottle never faces up or down.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public AuroraBottleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the state before any placement logic runs, for example for a state built
        // without a player.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player looking north gets FACING SOUTH, so the front of the model turns toward them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The GeckoLib renderer draws the whole block.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be declared here; setValue on a property the state lacks throws, so the
        // constructor and placement would fail.
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed bottle gets its own block entity, and that entity is what the renderer
        // draws.
        return new AuroraBottleEntity(pos, state);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
