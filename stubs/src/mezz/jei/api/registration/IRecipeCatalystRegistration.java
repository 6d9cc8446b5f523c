// Stand-in for JEI's IRecipeCatalystRegistration: the mod adds no catalysts, so it holds nothing.
package mezz.jei.api.registration;

public class IRecipeCatalystRegistration {}
