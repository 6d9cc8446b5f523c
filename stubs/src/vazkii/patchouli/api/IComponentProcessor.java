// Stand-in for Patchouli's IComponentProcessor: fills a book page's variables from code.
package vazkii.patchouli.api;

import net.minecraft.world.level.Level;

public interface IComponentProcessor {
    default void setup(Level level, IVariableProvider variables) {}
    IVariable process(Level level, String key);
}
