/*
 * Horizontally facing block drawn only through its block entity's animated renderer. FACING is set
 * from the placer's view, and newBlockEntity gives each placed block a FirewoodBlockEntity for the
 * renderer to draw.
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
 * A firewood stack drawn by GeckoLib, facing the player who places it. HotChocolateMugRenderer
 * reads the mug's facing through FACING, so it must stay HORIZONTAL_FACING itself.
 */
public class FirewoodBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from the one-argument Properties constructor.
     */
    public static final MapCodec<FirewoodBlock> CODEC = simpleCodec(FirewoodBlock::new);
    /**
     * Limited to the four horizontal directions.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public FirewoodBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the state used when no placement context sets a direction.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Opposite of where the player looks: looking east gives FACING WEST, so the front faces
        // the placer.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The GeckoLib renderer draws the whole block.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this declaration, the setValue calls in the constructor and placement would
        // throw for an unknown property.
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // One block entity per placed block; the renderer reads FACING from that block entity's
        // state.
        return new FirewoodBlockEntity(pos, state);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
