// Stand-in for Minecraft's SnifferEggBlock: cracks through HATCH 0..2 on ticks scheduled when placed, then hatches a baby sniffer.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SnifferEggBlock extends Block {
    public static final IntegerProperty HATCH = BlockStateProperties.HATCH;
    public static final int MAX_HATCH_LEVEL = 2;

    public SnifferEggBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HATCH); }
    public int getHatchLevel(BlockState state) { return state.getValue(HATCH); }
    @Override protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // The base delay is always 8000 ticks; Minecraft cuts the delay to a third when the egg
        // sits on moss, and this stub never checks for moss.
        level.scheduleTick(pos, this, 8000 + level.random.nextInt(300));
    }
    @Override public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (getHatchLevel(state) < MAX_HATCH_LEVEL) { level.setBlock(pos, state.setValue(HATCH, getHatchLevel(state) + 1), 2); return; }
        level.removeBlock(pos, false);
        Sniffer baby = EntityType.SNIFFER.create(level);
        if (baby == null) return;
        baby.setAge(-24000);
        baby.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        level.addFreshEntity(baby);
    }
}
