/*
 * Draws soul spring recipes in JEI on a blank 120 by 60 panel, with a translated title and a soul
 * campfire icon. setRecipe lays the ingredient stacks out left to right in 18-pixel steps,
 * wrapping to new rows. The result goes in one fixed slot on the right. RECIPE_TYPE is the shared
 * key that JeiCompat uses both to register this category and to attach recipes to it.
 */
package com.weldezo.arctic_expansion.data;

import java.util.Map;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class SoulSpringRecipeCategory implements IRecipeCategory<SoulSpringRecipe> {

    public static final RecipeType<SoulSpringRecipe> RECIPE_TYPE =
            RecipeType.create("teatms_arctic_expansion", "soul_spring", SoulSpringRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;

    public SoulSpringRecipeCategory(IGuiHelper guiHelper) {
        // The blank drawable only sets the panel size; nothing is painted behind the slots.
        this.background = guiHelper.createBlankDrawable(120, 60);

        ItemStack iconStack = new ItemStack(Blocks.SOUL_CAMPFIRE);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, iconStack);
        this.localizedName = Component.translatable("jei.teatms_arctic_expansion.soul_spring");
    }

    @Override
    public RecipeType<SoulSpringRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return localizedName;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    public RecipeIngredientRole getOutput() {
        return RecipeIngredientRole.OUTPUT;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SoulSpringRecipe recipe, IFocusGroup focuses) {
        // Slots start 5 pixels in from the panel's top-left corner.
        int x = 5;
        int y = 5;

        for (Map.Entry<Item, Integer> entry : recipe.ingredients().entrySet()) {
            ItemStack item = new ItemStack(entry.getKey(), entry.getValue());

            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addIngredient(VanillaTypes.ITEM_STACK, item);

            // Columns fall at x 5, 23, 41 and 59. The next step gives 77, which is over 70, so the
            // layout wraps. Each row therefore holds four ingredients, and a fifth lands at x 5, y
            // 23.
            x += 18;
            if (x > 70) {
                x = 5;
                y += 18;
            }
        }

        // The output sits at a fixed spot to the right of the input columns, whatever the number
        // of ingredients.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 22)
                .addIngredient(VanillaTypes.ITEM_STACK, recipe.result());
    }
}
