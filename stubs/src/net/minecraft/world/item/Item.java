// Stand-in for Minecraft's Item: default data components from its Properties; use, useOn, eating and tooltips.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { components = Map.copyOf(properties.components); }

    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public boolean canFitInsideContainerItems() { return true; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public UseAnim getUseAnimation(ItemStack stack) { return stack.has(DataComponents.FOOD) ? UseAnim.EAT : UseAnim.NONE; }

    // Food can be eaten when hungry, always-edible or in creative; other items do nothing in the air.
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return InteractionResultHolder.pass(stack);
        // Minecraft's Item.use also calls startUsingItem before returning consume, and it checks
        // the invulnerable ability rather than instabuild; this stub starts no use.
        boolean canEat = food.canAlwaysEat() || player.getFoodData().needsFood() || player.getAbilities().instabuild;
        return canEat ? InteractionResultHolder.consume(stack) : InteractionResultHolder.fail(stack);
    }

    // Food: nutrition and saturation go to a player's food data, each effect applies with its probability, one is used up.
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return stack;
        // Minecraft also counts the use as a statistic and plays eating and burp sounds here; this
        // stub plays none.
        if (entity instanceof Player p) p.getFoodData().eat(food);
        if (!level.isClientSide) {
            for (FoodProperties.PossibleEffect e : food.effects()) if (level.random.nextFloat() < e.probability()) entity.addEffect(e.effect());
        }
        if (!(entity instanceof Player p && p.getAbilities().instabuild)) stack.shrink(1);
        return stack;
    }

    public String toString() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? super.toString() : id.toString(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        /**
         * Minecraft also gives every item empty lore, enchantments and attribute modifiers and a
         * zero repair cost; here has() is false for those.
         */
        public Properties() { components.put(DataComponents.MAX_STACK_SIZE, 64); components.put(DataComponents.RARITY, Rarity.COMMON); }
        public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
        public Properties stacksTo(int max) { components.put(DataComponents.MAX_STACK_SIZE, max); return this; }
        public Properties durability(int max) { components.put(DataComponents.MAX_DAMAGE, max); components.put(DataComponents.DAMAGE, 0); return stacksTo(1); }
        public Properties rarity(Rarity rarity) { components.put(DataComponents.RARITY, rarity); return this; }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { components.put(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(song)); return this; }
    }
}
