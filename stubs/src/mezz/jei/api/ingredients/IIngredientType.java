// Stand-in for JEI's IIngredientType: names the class of an ingredient kind.
package mezz.jei.api.ingredients;

public record IIngredientType<T>(Class<? extends T> getIngredientClass) {}
