// Stand-in for JEI's IDrawable: a size and, for ingredient icons, the ingredient drawn.
package mezz.jei.api.gui.drawable;

public record IDrawable(int width, int height, Object ingredient) {}
