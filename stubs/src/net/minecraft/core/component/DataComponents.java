// Stand-in for Minecraft's DataComponents: the item data kinds the mod and the host use.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;

/**
 * Only seven components exist here, each holding just a name, without the codecs of Minecraft's
 * types.
 */
public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = new DataComponentType<>("jukebox_playable");
    public static final DataComponentType<CustomData> BLOCK_ENTITY_DATA = new DataComponentType<>("block_entity_data");
}
