// Stand-in for Minecraft's BlockInWorld: a position in a level whose block state pattern predicates read.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInWorld {
    private final LevelReader level;
    private final BlockPos pos;

    public BlockInWorld(LevelReader level, BlockPos pos, boolean loadChunks) { this.level = level; this.pos = pos; }

    public BlockState getState() { return level.getBlockState(pos); }
    public BlockPos getPos() { return pos; }
}
