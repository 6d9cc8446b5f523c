// Stand-in for Minecraft's JukeboxBlock: a block whose JukeboxBlockEntity holds and plays a disc.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no HAS_RECORD property, no use handling and no ticker, unlike Minecraft's jukebox block.
 */
public class JukeboxBlock extends BaseEntityBlock {
    public JukeboxBlock(Properties properties) { super(properties); }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return simpleCodec(JukeboxBlock::new); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new JukeboxBlockEntity(pos, state); }
}
