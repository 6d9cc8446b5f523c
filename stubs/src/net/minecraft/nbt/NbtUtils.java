// Stand-in for Minecraft's NbtUtils: block positions as three-int array tags.
package net.minecraft.nbt;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public final class NbtUtils {
    public static Tag writeBlockPos(BlockPos pos) { return new IntArrayTag(new int[]{pos.getX(), pos.getY(), pos.getZ()}); }

    public static Optional<BlockPos> readBlockPos(CompoundTag tag, String key) {
        if (!(tag.get(key) instanceof IntArrayTag t) || t.getAsIntArray().length != 3) return Optional.empty();
        int[] a = t.getAsIntArray();
        return Optional.of(new BlockPos(a[0], a[1], a[2]));
    }
}
