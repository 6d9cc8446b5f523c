package com.weldezo.arctic_expansion.recipes;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

// Making an empty custom RecipeInput since we don't care what slots holds what items
public record SoulSpringInput(Map<Item, Integer> poolContents) implements RecipeInput {
    /**
     * Slots are not used: every index gives EMPTY.
     */
    @Override
    public ItemStack getItem(int i) {
        return ItemStack.EMPTY;
    }

    /**
     * Counts distinct item kinds in the pool, not total items.
     */
    @Override
    public int size() {
        return poolContents.size();
    }
}
