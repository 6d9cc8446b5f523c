// Stand-in for Minecraft's ResourceKey: a registry name plus an id inside that registry, compared by value.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new ResourceKey<>(registry.location(), location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) { return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), name); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
