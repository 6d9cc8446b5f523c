// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod's and host's blocks use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final BooleanProperty LIT = BooleanProperty.create("lit"), SNOWY = BooleanProperty.create("snowy");
    public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7), HATCH = IntegerProperty.create("hatch", 0, 2), LEVEL = IntegerProperty.create("level", 0, 15);
}
