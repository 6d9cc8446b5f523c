// Stand-in for Minecraft's Heightmap: the heightmap kinds; each counts every non-air block (fluids included).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

        public Predicate<BlockState> isOpaque() { return s -> !s.isAir(); }
    }
}
