// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs use, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", withProperty(BlockStateProperties.SNOWY));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of()));
    /**
     * A plain Block with no LAYERS property, unlike Minecraft's snow layer, which stacks 1 to 8
     * layers.
     */
    public static final Block SNOW = register("snow", new Block(Properties.of()));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of()));
    public static final Block POWDER_SNOW = register("powder_snow", new Block(Properties.of()));
    public static final Block ICE = register("ice", new Block(Properties.of()));
    public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of()));
    /**
     * A plain Block that only carries LEVEL, not a liquid block; BlockState.getFluidState turns
     * level 0 into source water and any other level into flowing water.
     */
    public static final Block WATER = register("water", withProperty(BlockStateProperties.LEVEL));
    public static final Block CHERRY_LEAVES = register("cherry_leaves", new Block(Properties.of()));
    public static final Block PINK_PETALS = register("pink_petals", new Block(Properties.of()));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of()));
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(Properties.of()));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(Properties.of()));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 15 : 0)));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(Properties.of().lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 10 : 0)));
    public static final Block JUKEBOX = register("jukebox", new JukeboxBlock(Properties.of()));
    public static final Block SNIFFER_EGG = register("sniffer_egg", new SnifferEggBlock(Properties.of().strength(0.5F)));

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block); }
    private static Block withProperty(Property<?> property) {
        return new Block(Properties.of()) {
            @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(property); }
        };
    }
}
