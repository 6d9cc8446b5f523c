// Stand-in for Minecraft's TagKey: a named tag of one registry with its member ids listed in the holder classes.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> ALL = new ConcurrentHashMap<>();
    private final ResourceLocation location;
    private final Set<ResourceLocation> members = new HashSet<>();

    private TagKey(ResourceLocation location) { this.location = location; }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) ALL.computeIfAbsent(registry + "/" + location, k -> new TagKey<>(location));
    }

    public boolean contains(ResourceLocation id) { return members.contains(id); }

    // Host: adds member ids ("ice" means minecraft:ice).
    public TagKey<T> add(String... ids) { for (String id : ids) members.add(ResourceLocation.parse(id)); return this; }

    public String toString() { return "TagKey[" + location + "]"; }
}
