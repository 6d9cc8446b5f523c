// Stand-in for Minecraft's Items: the vanilla items the mod names (plus block items for blocks the jobs place), registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item ICE = register("ice", new BlockItem(Blocks.ICE, new Item.Properties()));
    public static final Item BLUE_ICE = register("blue_ice", new BlockItem(Blocks.BLUE_ICE, new Item.Properties()));
    public static final Item CHERRY_LEAVES = register("cherry_leaves", new BlockItem(Blocks.CHERRY_LEAVES, new Item.Properties()));
    public static final Item SOUL_CAMPFIRE = register("soul_campfire", new BlockItem(Blocks.SOUL_CAMPFIRE, new Item.Properties()));
    public static final Item END_ROD = register("end_rod", new Item(new Item.Properties()));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
    /**
     * Rotten flesh, cod and salmon carry no food component here, unlike Minecraft, so use() passes
     * and they cannot be eaten.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));
    /**
     * Snowballs, ender pearls, shears and buckets are plain Items here, without the use behaviour
     * Minecraft gives them.
     */
    public static final Item SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16)));
    public static final Item COD = register("cod", new Item(new Item.Properties()));
    public static final Item SALMON = register("salmon", new Item(new Item.Properties()));
    public static final Item ENDER_PEARL = register("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item POWDER_SNOW_BUCKET = register("powder_snow_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item MUSIC_DISC_CAT = register("music_disc_cat", new Item(new Item.Properties().stacksTo(1)
        .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.withDefaultNamespace("cat")))));

    private static <T extends Item> T register(String name, T item) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item); }
}
