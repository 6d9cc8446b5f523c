// Stand-in for JEI's IRecipeSlotBuilder: one slot's role, position and ingredients.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class IRecipeSlotBuilder {
    public final RecipeIngredientRole role;
    public final int x, y;
    public final List<Object> ingredients = new ArrayList<>();

    public IRecipeSlotBuilder(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

    /**
     * Drops the type argument, which JEI keeps with each ingredient.
     */
    public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient) { ingredients.add(ingredient); return this; }
}
