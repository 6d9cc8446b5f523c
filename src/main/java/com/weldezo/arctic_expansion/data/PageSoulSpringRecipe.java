/*
 * Feeds a Patchouli book page with the data of one soul spring recipe, picked from the static list
 * on FrostChestEntity by the page's recipe_index variable. setup must run first: it turns the
 * recipe into an output, three input slots, their counts and presence flags, and caches them all
 * in a map. process then only looks keys up in that cache.
 */
package com.weldezo.arctic_expansion.data;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class PageSoulSpringRecipe implements IComponentProcessor {
    /**
     * Stays null until setup sees an index inside the list's bounds.
     */
    private SoulSpringRecipe recipe;
    /**
     * Holds the ingredient stacks in the map's iteration order, so which ingredient lands in
     * input1 to input3 follows that order.
     */
    private final List<ItemStack> inputs = new ArrayList<>();

    private final Map<String, IVariable> cachedVariables = new HashMap<>();

    @Override
    public void setup(Level level, IVariableProvider variables) {
        // recipe_index must be a number variable. An index outside 0 to size-1 leaves recipe
        // unchanged.
        int index = variables.get("recipe_index", level.registryAccess()).asNumber().intValue();

        if (index >= 0 && index < FrostChestEntity.SOUL_SPRING_RECIPES.size()) {
            recipe = FrostChestEntity.SOUL_SPRING_RECIPES.get(index);
            inputs.clear();

            for (Map.Entry<Item, Integer> entry : recipe.ingredients().entrySet()) {
                inputs.add(new ItemStack(entry.getKey(), entry.getValue()));
            }
        }

        // No valid recipe: process() returns null for every key
        if (recipe == null) return;

        cachedVariables.put("output", IVariable.from(recipe.result(), level.registryAccess()));
        // Exactly three slots are filled. With two ingredients, input3 becomes minecraft:air,
        // count3 an empty string and has_input3 false. A fourth ingredient is never put on the
        // page.
        for (int i = 0; i < 3; i++) {
            boolean present = i < inputs.size();
            cachedVariables.put("input" + (i + 1), IVariable.wrap(present ? inputs.get(i).getItem().toString() : "minecraft:air", level.registryAccess()));
            cachedVariables.put("count" + (i + 1), IVariable.wrap(present ? Integer.toString(inputs.get(i).getCount()) : "", level.registryAccess()));
            cachedVariables.put("has_input" + (i + 1), IVariable.wrap(present, level.registryAccess()));
        }
    }

    @Override
    public IVariable process(Level level, String key) {
        if (recipe == null) return null;
        return cachedVariables.get(key);
    }
}
