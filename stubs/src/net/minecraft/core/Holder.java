// Stand-in for Minecraft's Holder: a value with an optional registry key; holders with keys compare by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }

    /**
     * Returns a Reference with a null key, where Minecraft gives a separate direct holder kind.
     */
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        @Override public boolean equals(Object o) {
            return o instanceof Holder<?> h && (key == null ? h.unwrapKey().isEmpty() && h.value() == value : h.unwrapKey().map(key::equals).orElse(false));
        }
        @Override public int hashCode() { return key == null ? System.identityHashCode(value) : key.hashCode(); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
