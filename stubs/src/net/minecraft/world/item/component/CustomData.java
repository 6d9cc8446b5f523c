// Stand-in for Minecraft's CustomData: an immutable NBT compound held as item data.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) { this.tag = tag; }
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag copyTag() { return tag.copy(); }
    public boolean equals(Object o) { return o instanceof CustomData c && c.tag.equals(tag); }
    public int hashCode() { return tag.hashCode(); }
    public String toString() { return tag.toString(); }
}
