// Stand-in for Minecraft's PalettedContainer: a 4x4x4 grid of values (a section's biome cells).
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class PalettedContainer<T> {
    private final Object[] values = new Object[64];

    public PalettedContainer(T fill) { Arrays.fill(values, fill); }

    @SuppressWarnings("unchecked")
    public T get(int x, int y, int z) { return (T) values[(y * 4 + z) * 4 + x]; }
    public void set(int x, int y, int z, T value) { values[(y * 4 + z) * 4 + x] = value; }
}
