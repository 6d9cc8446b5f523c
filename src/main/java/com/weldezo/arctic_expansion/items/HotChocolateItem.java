package com.weldezo.arctic_expansion.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Block;

/**
 * The mug as an item: used on a block it places the mug (BlockItem.useOn); used in the air it is
 * drunk as its food (Item.use starts eating any food item).
 */
public class HotChocolateItem extends BlockItem {
    public HotChocolateItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
