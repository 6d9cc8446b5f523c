/*
 * Models a soul spring recipe as an unordered bag of item counts plus one result stack. Matching
 * ignores slots: each required item must be in the pool with at least its count, and extra items
 * in the pool don't block a match. The vanilla Recipe methods pass their input through the same
 * map check and return the serializer and type registered in ModRecipes.
 */
package com.weldezo.arctic_expansion.data;

import com.weldezo.arctic_expansion.recipes.ModRecipes;
import com.weldezo.arctic_expansion.recipes.SoulSpringInput;

import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public record SoulSpringRecipe(Map<Item, Integer> ingredients, ItemStack result) implements Recipe<SoulSpringInput> {

    @Override
    public ItemStack assemble(SoulSpringInput input, HolderLookup.Provider registries) {
        // Returns a copy so the caller can change or use up the crafted stack without altering the
        // stored result.
        return result.copy();
    }

    @Override
    public boolean matches(SoulSpringInput input, Level level) {
        return this.matches(input.poolContents());
    }

    /**
     * Checks if the provided items in the pool contain at least the required quantity of each ingredient.
     */

    public boolean matches(Map<Item, Integer> poolContents) {
        for (Map.Entry<Item, Integer> req : ingredients.entrySet()) {
            // A missing item counts as 0. For example, a need of 3 fails against a pool holding 2
            // and passes with 5. An empty ingredient map matches any pool.
            if (poolContents.getOrDefault(req.getKey(), 0) < req.getValue()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Grid size plays no part, because the pool is not a grid.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself rather than a copy, so callers must not change it.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.SOUL_SPRING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.SOUL_SPRING_TYPE.get();
    }
}
