// Stand-in for Minecraft's FluidTags: the water tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

/**
 * Members fixed here; Minecraft reads data packs.
 */
public final class FluidTags {
    public static final TagKey<Fluid> WATER = TagKey.<Fluid>create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("fluid")), ResourceLocation.withDefaultNamespace("water")).add("water", "flowing_water");
}
