// Stand-in for Patchouli's IVariableProvider: gives a page's variables by name.
package vazkii.patchouli.api;

import net.minecraft.core.HolderLookup;

public interface IVariableProvider {
    IVariable get(String key, HolderLookup.Provider registries);
}
