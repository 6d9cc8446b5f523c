/*
 * Defines the hot chocolate mug as a small block with a horizontal facing, backed by a
 * HotChocolateMugBlockEntity. On placement, FACING is set opposite to the player's horizontal
 * look, and the mug renderer reads that value to turn the model. Tickers are supplied for both
 * sides: client ticks go to the entity's particle method and server ticks to its server method.
 * The outline is one fixed box for every state.
 */
package com.weldezo.arctic_expansion.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HotChocolateMugBlock extends BaseEntityBlock {
    /**
     * Built from the single-argument constructor and handed out by codec().
     */
    public static final MapCodec<HotChocolateMugBlock> CODEC = simpleCodec(HotChocolateMugBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Block.box works in pixels from 0 to 16. This box is 4×2×4 pixels, centred, spanning
     * 0.375–0.625 of a block in X and Z and 0–0.125 in height.
     */
    private static final VoxelShape CUSTOM_SHAPE = Block.box(6.0, 0.0, 6.0, 10.0, 2.0, 10.0);

    public HotChocolateMugBlock(BlockBehaviour.Properties properties) {
        // The block's settings come from this fixed chain, not from the constructor argument.
        // Colour, strength, sound and lava ignition are therefore decided here.
        super(Properties.of()
                .mapColor(MapColor.WOOL)
                .strength(2.0f)
                 .sound(SoundType.STONE)
                .noOcclusion()
                .ignitedByLava());

        // FACING has already been added through createBlockStateDefinition during block
        // construction, so it can be set here. New states face NORTH.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH));
    }


    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Because the box is centred, no facing would change it, so one shape serves all states.
        return CUSTOM_SHAPE;
    }


    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createHelper-built tickers exist only when the type matches HOT_CHOCOLATE_MUG. Any other
        // block entity type gets null and no ticker.
        if (level.isClientSide) {
            // На клиенте нам нужен тикер, чтобы спавнить частицы
            return createTickerHelper(type, ModBlockEntities.HOT_CHOCOLATE_MUG.get(),
                    (lvl, pos, st, blockEntity) -> HotChocolateMugBlockEntity.clientTick(level, pos, state, blockEntity));
        }
        return createTickerHelper(type, ModBlockEntities.HOT_CHOCOLATE_MUG.get(),
                (lvl, pos, st, blockEntity) -> HotChocolateMugBlockEntity.serverTick(lvl, pos, st, blockEntity));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // For example, a player looking north places a mug facing south, so its front turns toward
        // the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        // MODEL asks the chunk renderer to draw the block's baked model from its blockstate.
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or the setValue calls in the constructor and in placement
        // would throw.
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // One fresh entity is created for each placed mug.
        return new HotChocolateMugBlockEntity(pos, state);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
