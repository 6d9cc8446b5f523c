/*
 * Hooks soul spring recipes into JEI. The plugin registers one recipe category, built from JEI's
 * GUI helper, and then hands JEI the static recipe list kept on FrostChestEntity. The recipes are
 * keyed by the same RECIPE_TYPE that the category returns, and that shared key is how JEI pairs
 * each recipe with this layout.
 */
package com.weldezo.arctic_expansion.compat.jei;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.data.SoulSpringRecipeCategory;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JeiCompat implements IModPlugin {

    /**
     * JEI uses this id to tell the plugin apart from others. Its namespace is the same one used by
     * the category's recipe type.
     */
    private static final ResourceLocation PLUGIN_UID =
            ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    /**
     * No catalyst is registered, so JEI names no block or item as the place where these recipes
     * are made.
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new SoulSpringRecipeCategory(
                        registration.getJeiHelpers().getGuiHelper()
                )
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(
                SoulSpringRecipeCategory.RECIPE_TYPE,
                FrostChestEntity.SOUL_SPRING_RECIPES
        );
    }
}
