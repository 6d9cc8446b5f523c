// Stand-in for Minecraft's ItemUtils: swaps one used item (a bucket) for its filled result.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        if (player.getAbilities().instabuild) { player.addItem(filled); return empty; }
        empty.shrink(1);
        if (empty.isEmpty()) return filled;
        if (!player.addItem(filled)) player.spawnAtLocation(filled);
        return empty;
    }
}
