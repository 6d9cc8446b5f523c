package com.weldezo.arctic_expansion.items;

import net.minecraft.world.item.Item;

/**
 * Food item; everything it does comes from the food properties ModItems gives it.
 */
public class SnowbloomPopsicle extends Item {
    public SnowbloomPopsicle(Item.Properties properties) {
        super(properties);
    }
}
