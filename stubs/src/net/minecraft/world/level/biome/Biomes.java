// Stand-in for Minecraft's Biomes: keys of the vanilla biomes the mod and host name.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), THE_NETHER = key("the_nether"), THE_END = key("the_end"),
            CHERRY_GROVE = key("cherry_grove"), SNOWY_SLOPES = key("snowy_slopes"), SNOWY_PLAINS = key("snowy_plains");

    private static ResourceKey<Biome> key(String id) { return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id)); }
}
