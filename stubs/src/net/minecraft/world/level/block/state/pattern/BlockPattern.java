// Stand-in for Minecraft's BlockPattern: finds a pattern containing a position, turned by a forwards and an up direction.
// Cell (i, j, k) lies at origin + left*i - up*j + forwards*k, so row 0 is the top; left = up x forwards.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;

public class BlockPattern {
    private final Predicate<BlockInWorld>[][][] pattern;

    public BlockPattern(Predicate<BlockInWorld>[][][] pattern) { this.pattern = pattern; }

    public int getDepth() { return pattern.length; }
    public int getHeight() { return pattern[0].length; }
    public int getWidth() { return pattern[0][0].length; }

    public BlockPatternMatch matches(LevelReader level, BlockPos pos, Direction forwards, Direction up) {
        if (forwards.getAxis() == up.getAxis()) throw new IllegalArgumentException("Invalid forwards & up combination");
        for (int i = 0; i < getWidth(); i++) for (int j = 0; j < getHeight(); j++) for (int k = 0; k < getDepth(); k++) {
            BlockPatternMatch m = new BlockPatternMatch(level, BlockPos.ZERO, forwards, up);
            BlockPos cell = m.at(i, j, k);
            m = new BlockPatternMatch(level, pos.offset(-cell.getX(), -cell.getY(), -cell.getZ()), forwards, up);
            if (m.fits(pattern)) return m;
        }
        return null;
    }

    public static class BlockPatternMatch {
        private final LevelReader level;
        private final BlockPos origin;
        private final Direction forwards, up;

        BlockPatternMatch(LevelReader level, BlockPos origin, Direction forwards, Direction up) { this.level = level; this.origin = origin; this.forwards = forwards; this.up = up; }

        /**
         * This stub builds a new BlockInWorld on each call, with loadChunks false. Minecraft's
         * match hands out cached BlockInWorld objects.
         */
        public BlockInWorld getBlock(int i, int j, int k) { return new BlockInWorld(level, at(i, j, k), false); }

        BlockPos at(int i, int j, int k) {
            int lx = up.getStepY() * forwards.getStepZ() - up.getStepZ() * forwards.getStepY();
            int ly = up.getStepZ() * forwards.getStepX() - up.getStepX() * forwards.getStepZ();
            int lz = up.getStepX() * forwards.getStepY() - up.getStepY() * forwards.getStepX();
            return origin.offset(lx * i - up.getStepX() * j + forwards.getStepX() * k, ly * i - up.getStepY() * j + forwards.getStepY() * k, lz * i - up.getStepZ() * j + forwards.getStepZ() * k);
        }

        boolean fits(Predicate<BlockInWorld>[][][] pattern) {
            for (int k = 0; k < pattern.length; k++) for (int j = 0; j < pattern[k].length; j++) for (int i = 0; i < pattern[k][j].length; i++)
                if (!pattern[k][j][i].test(getBlock(i, j, k))) return false;
            return true;
        }
    }
}
