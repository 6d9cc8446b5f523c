// Stand-in for Minecraft's DataComponentType: a named kind of item data.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) { this.name = name; }
    public String toString() { return "minecraft:" + name; }
}
