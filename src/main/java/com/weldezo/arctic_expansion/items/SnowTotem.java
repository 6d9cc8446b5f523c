package com.weldezo.arctic_expansion.items;

import net.minecraft.world.item.Item;

/**
 * Plain uncommon item; the code gives it no behaviour beyond its properties.
 */
public class SnowTotem extends Item {
    public SnowTotem(Item.Properties properties) {
        super(properties);
    }
}
