// Stand-in for Patchouli's IVariable: a JSON value (item stacks as "namespace:item" or "namespace:item#count") read back as number, string or boolean.
package vazkii.patchouli.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Holds one JSON value; an item stack becomes its registry id, with "#" and the count appended
 * only when the count is not 1.
 */
public final class IVariable {
    private final JsonElement json;

    private IVariable(JsonElement json) { this.json = json; }

    public static IVariable from(ItemStack stack, HolderLookup.Provider registries) {
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        return new IVariable(new JsonPrimitive(stack.getCount() == 1 ? id : id + "#" + stack.getCount()));
    }
    public static IVariable wrap(String value, HolderLookup.Provider registries) { return new IVariable(new JsonPrimitive(value)); }
    public static IVariable wrap(Boolean value, HolderLookup.Provider registries) { return new IVariable(new JsonPrimitive(value)); }
    public static IVariable wrap(JsonElement value, HolderLookup.Provider registries) { return new IVariable(value); }

    public Number asNumber() { return json.getAsNumber(); }
    public String asString() { return json.getAsString(); }
    public boolean asBoolean() { return json.getAsBoolean(); }
    @Override public String toString() { return json.toString(); }
}
