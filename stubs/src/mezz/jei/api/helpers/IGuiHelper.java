// Stand-in for JEI's IGuiHelper: makes drawables that remember their size or ingredient.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

public class IGuiHelper {
    public IDrawable createBlankDrawable(int width, int height) { return new IDrawable(width, height, null); }
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IDrawable(16, 16, ingredient); }
}
