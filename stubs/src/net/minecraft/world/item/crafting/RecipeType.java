// Stand-in for Minecraft's RecipeType: a recipe kind (identity only).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
