// Stand-in for JEI's IFocusGroup: no focus here; only its type is passed along.
package mezz.jei.api.recipe;

public class IFocusGroup {}
