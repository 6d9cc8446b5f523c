// Stand-in for Minecraft's Inventory: a player's 36 item slots with the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public Inventory(Player player) { }

    public ItemStack getSelected() { return items.get(selected); }

    // Merges into matching stacks, then empty slots; the stack keeps what didn't fit.
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++)
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                    int n = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(n);
                    stack.shrink(n);
                } else if (pass == 1 && slot.isEmpty()) {
                    items.set(i, stack.copy());
                    stack.setCount(0);
                }
            }
        return stack.isEmpty();
    }

    /**
     * 36 in this stub, unlike Minecraft, which also counts the four armour slots and the offhand,
     * for 41.
     */
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public ItemStack removeItem(int slot, int count) { return items.get(slot).split(count); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public void setChanged() {}
    public void clearContent() { items.replaceAll(s -> ItemStack.EMPTY); }
}
