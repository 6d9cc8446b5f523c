// Stand-in for Minecraft's BlockTags: the block tags the mod tests, with their vanilla members.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Tag members are fixed here, but in Minecraft a TagKey holds no members and tag contents come
 * from data packs.
 */
public final class BlockTags {
    public static final TagKey<Block> CAMPFIRES = create("campfires").add("campfire", "soul_campfire");
    public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = create("animals_spawnable_on").add("grass_block");
    public static final TagKey<Block> POLAR_BEARS_SPAWNABLE_ON_ALTERNATE = create("polar_bears_spawnable_on_alternate").add("ice");
    public static final TagKey<Block> FOXES_SPAWNABLE_ON = create("foxes_spawnable_on").add("grass_block", "snow", "snow_block", "podzol", "coarse_dirt");
    public static final TagKey<Block> GOATS_SPAWNABLE_ON = create("goats_spawnable_on").add("grass_block", "stone", "snow", "snow_block", "packed_ice", "gravel");
    public static final TagKey<Block> ICE = create("ice").add("ice", "packed_ice", "blue_ice", "frosted_ice");
    public static final TagKey<Block> SNOW = create("snow").add("snow", "snow_block", "powder_snow");
    public static final TagKey<Block> INSIDE_STEP_SOUND_BLOCKS = create("inside_step_sound_blocks").add("snow", "powder_snow", "sculk_vein", "glow_lichen", "lily_pad", "small_amethyst_bud", "pink_petals");

    public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registries.BLOCK, name); }
    private static TagKey<Block> create(String name) { return create(ResourceLocation.withDefaultNamespace(name)); }
}
