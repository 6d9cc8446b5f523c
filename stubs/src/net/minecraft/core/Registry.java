// Stand-in for Minecraft's Registry: ids and values in insertion order, numeric ids by order, one holder per entry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A concrete class here; in Minecraft, Registry is an interface.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Nothing ever freezes this registry, so registering works at any time, while Minecraft's
     * frozen registries reject new entries.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byKey.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        byKey.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        keys.put(value, id);
        ids.put(value, byId.size());
        byId.add(value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public ResourceLocation getKey(T value) { return keys.get(value); }
    public T get(ResourceLocation id) { Holder.Reference<T> h = byKey.get(id); return h == null ? null : h.value(); }
    public int getId(T value) { return ids.getOrDefault(value, -1); }
    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byKey.keySet()); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return Optional.ofNullable(byKey.get(k.location())); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) { return getHolder(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + k.location())); }
    public Holder<T> wrapAsHolder(T value) { ResourceLocation id = keys.get(value); return id == null ? Holder.direct(value) : byKey.get(id); }

    public Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.comapFlatMap(id -> byKey.containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown " + key.location() + " id: " + id), this::getKey);
    }
}
