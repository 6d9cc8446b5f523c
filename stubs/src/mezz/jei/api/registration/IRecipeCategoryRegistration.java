// Stand-in for JEI's IRecipeCategoryRegistration: keeps the added categories in order.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

public class IRecipeCategoryRegistration {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final IJeiHelpers helpers = new IJeiHelpers();

    public IJeiHelpers getJeiHelpers() { return helpers; }
    public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
}
