// Stand-in for Minecraft's SimpleContainer: a fixed list of stacks, saved to NBT with slot numbers.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; clearContent(); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY; }
    /**
     * No stack-size cap here; Minecraft trims an oversized stack to the slot limit.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
    /**
     * Empty here; Minecraft's SimpleContainer notifies its registered listeners on change.
     */
    public void setChanged() {}
    public void clearContent() { java.util.Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack removeItem(int slot, int count) {
        ItemStack taken = getItem(slot).split(count);
        if (!taken.isEmpty()) setChanged();
        return taken;
    }

    public boolean canAddItem(ItemStack stack) {
        for (ItemStack s : items) if (s.isEmpty() || ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) return true;
        return false;
    }

    // Merges into matching stacks first, then fills empty slots; returns what did not fit.
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int pass = 0; pass < 2 && !rest.isEmpty(); pass++) {
            for (int i = 0; i < items.length && !rest.isEmpty(); i++) {
                ItemStack s = items[i];
                if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, rest)) {
                    int move = Math.min(rest.getCount(), s.getMaxStackSize() - s.getCount());
                    if (move > 0) { s.grow(move); rest.shrink(move); }
                } else if (pass == 1 && s.isEmpty()) {
                    items[i] = rest.split(Math.min(rest.getCount(), rest.getMaxStackSize()));
                }
            }
        }
        if (rest.getCount() != stack.getCount()) setChanged();
        return rest;
    }

    public ListTag createTag(HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) continue;
            CompoundTag tag = (CompoundTag) items[i].save(registries);
            // Minecraft's createTag writes no Slot key, and its fromTag refills through addItem,
            // so slots compact.
            tag.putByte("Slot", (byte) i);
            list.add(tag);
        }
        return list;
    }

    public void fromTag(ListTag list, HolderLookup.Provider registries) {
        clearContent();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            int slot = tag.getByte("Slot");
            ItemStack.parse(registries, tag).ifPresent(s -> { if (slot >= 0 && slot < items.length) items[slot] = s; });
        }
    }
}
