// Stand-in for Minecraft's IntArrayTag: an int array value (block positions, UUIDs).
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Copies arrays on entry and on exit, while Minecraft's IntArrayTag shares the array.
 */
public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data.clone(); }
    public int[] getAsIntArray() { return data.clone(); }
    public byte getId() { return TAG_INT_ARRAY; }
    public Tag copy() { return new IntArrayTag(data); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(data, t.data); }
    public int hashCode() { return Arrays.hashCode(data); }
    public String toString() { return Arrays.toString(data); }
}
