/*
 * Registers every item of the mod in one deferred item register under the
 * "teatms_arctic_expansion" namespace, from spawn eggs and foods to block items, tooltip items and
 * a music disc. Each field holds a DeferredItem whose factory runs only when the item registry
 * event fires, so calls such as ModBlocks.X.get() or ModEntities lookups inside the lambdas are
 * resolved then, not when this class loads. register(eventBus) must be called with the mod event
 * bus before any of these holders can be resolved.
 */
package com.weldezo.arctic_expansion.items;

import com.weldezo.arctic_expansion.blocks.ModBlocks;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    // --- REGISTRY ---
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("teatms_arctic_expansion");
    /**
     * registerItem hands the lambda a fresh Item.Properties; the two ints are the egg's base and
     * spot colours, and the entity type is passed as its deferred holder so it is only looked up
     * when the egg is used.
     */
    public static final DeferredItem<DeferredSpawnEggItem> PENGUIN_SPAWN_EGG = ITEMS.registerItem(
            "penguin_spawn_egg",
            (props) -> new DeferredSpawnEggItem(ModEntities.PENGUIN, 0x02000A, 0xFFFFFF, props)
    );
    public static final DeferredItem<DeferredSpawnEggItem> ORCA_SPAWN_EGG = ITEMS.registerItem(
            "orca_spawn_egg",
            (props) -> new DeferredSpawnEggItem(ModEntities.ORCA, 0x02000A, 0xFFFFFF, props)
    );
    public static final DeferredItem<DeferredSpawnEggItem> FROZEN_SNIFFER_SPAWN_EGG = ITEMS.registerItem(
            "frozen_sniffer_spawn_egg",
            (props) -> new DeferredSpawnEggItem(ModEntities.FROZEN_SNIFFER, 0x63ACFF, 0xA2C4EB, props)
    );
    public static final DeferredItem<DeferredSpawnEggItem> SAKURA_GOLEM_SPAWN_EGG = ITEMS.registerItem(
            "sakura_golem_spawn_egg",
            (props) -> new DeferredSpawnEggItem(ModEntities.SAKURA_GOLEM, 0xFFFFFF, 0xFF0000, props)
    );
    /**
     * Eating gives nutrition 2 with no saturation and, at chance 1.0, always applies nausea for
     * 200 ticks (10 seconds at 20 ticks per second) at amplifier 0, i.e. level I; alwaysEdible
     * lets it be eaten on a full hunger bar.
     */
    public static final DeferredItem<SnowbloomPopsicle> SNOWBLOOM_POPSICLE = ITEMS.register("snowbloom_popsicle",
            () -> new SnowbloomPopsicle(new Item.Properties().food(
                    new FoodProperties.Builder()
                            .nutrition(2)
                            .saturationModifier(0.0f)
                            .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 200, 0), 1.0f)
                            .alwaysEdible()
                            .build()
            ))
    );

    public static final DeferredItem<DeferredSpawnEggItem> SNOWSHROOM_SPAWN_EGG = ITEMS.registerItem(
            "snowshroom_spawn_egg",
            (props) -> new DeferredSpawnEggItem(ModEntities.SNOWSHROOM, 0x032CFC, 0xFFFFFF, props)
    );

    /**
     * ItemNameBlockItem places the crop block but keeps this item's own name instead of the
     * block's, so the seeds and the crop can be named apart.
     */
    public static final DeferredItem<Item> SNOWBLOOM_SEEDS = ITEMS.register("snowbloom_seeds",
            () -> new ItemNameBlockItem(ModBlocks.SNOWBLOOM_CROP.get(), new Item.Properties()));

    public static final DeferredItem<Item> PENGUIN_EGG = ITEMS.register("penguin_egg", () -> new PenguinEggItem(new Item.Properties()));

    /**
     * Epic rarity colours the item name, and appendHoverText adds one gold italic line whose text
     * comes from the language file entry for the given key.
     */
    @SuppressWarnings("deprecation")
    public static final DeferredItem<Item> LEGENDARY_ICE_CREAM = ITEMS.registerItem("legendary_ice_cream",
            (props) -> new Item(props.rarity(Rarity.EPIC)) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(
                            Component.translatable("tooltip.teatms_arctic_expansion.legendary_ice_cream")
                                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC)
                    );
                }
            });

    /**
     * Built the same way as the ice cream above, with its own tooltip key.
     */
    public static final DeferredItem<Item> LUCKY_COIN = ITEMS.registerItem("lucky_coin",
            (props) -> new Item(props.rarity(Rarity.EPIC)) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(
                            Component.translatable("tooltip.teatms_arctic_expansion.lucky_coin")
                                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC)
                    );
                }
            });

    private static final FoodProperties HOT_CHOCOLATE_FOOD = new FoodProperties.Builder()
            .nutrition(5)
            .saturationModifier(0.6f)
            .alwaysEdible()
            .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0), 1.0f)
            .build();

    /**
     * HotChocolateItem is tied to the mug block and caps stacks at 16 instead of the default 64.
     */
    public static final DeferredItem<Item> HOT_CHOCOLATE = ITEMS.register(
            "hot_chocolate",
            () -> new HotChocolateItem(
                    ModBlocks.HOT_CHOCOLATE_MUG.get(),
                    new Item.Properties()
                            .food(HOT_CHOCOLATE_FOOD)
                            .stacksTo(16)
            )
    );

    public static final DeferredItem<FrostChestItem> FROST_CHEST_ITEM = ITEMS.register(
            "frost_chest",
            () -> new FrostChestItem(ModBlocks.FROST_CHEST_BLOCK.get(), new Item.Properties())
    );

    public static final DeferredItem<FirewoodItem> FIREWOOD_ITEM = ITEMS.register(
            "firewood",
            () -> new FirewoodItem(ModBlocks.FIREWOOD_BLOCK.get(), new Item.Properties())
    );

    /**
     * Limited to a stack of one, like the snowboard below.
     */
    public static final DeferredItem<AuroraBottleItem> AURORA_BOTTLE_ITEM = ITEMS.register(
            "aurora_bottle",
            () -> new AuroraBottleItem(ModBlocks.AURORA_BOTTLE_BLOCK.get(), new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<SnowboardItem> SNOWBOARD_ITEM = ITEMS.register(
            "snowboard",
            () -> new SnowboardItem(new Item.Properties().stacksTo(1))
    );

    /**
     * A plain item; Item::new receives the Properties supplied by registerItem.
     */
    public static final DeferredItem<Item> ICE_SHARD = ITEMS.registerItem("ice_shard", Item::new);

    public static final DeferredItem<Item> FROZEN_SNIFFER_EGG = ITEMS.registerItem(
            "frozen_sniffer_egg",
            (props) -> new BlockItem(ModBlocks.FROZEN_SNIFFER_EGG_BLOCK.get(), new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    public static final DeferredItem<SnowTotem> SNOW_TOTEM = ITEMS.registerItem(
            "snow_totem",
            (props) -> new SnowTotem(new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    /**
     * jukeboxPlayable links the disc to the song key so a jukebox can play it; stacks of one match
     * vanilla discs.
     */
    public static final DeferredItem<Item> SNOW_DAY_MUSIC_DISC = ITEMS.register("snow_day_music_disc",
            () -> new Item(new Item.Properties().jukeboxPlayable(ModSoundEvents.SNOW_DAY_KEY).stacksTo(1))
    );

    /**
     * Attaches the register to the mod event bus; until that event fires, get() on any
     * DeferredItem above cannot be resolved.
     */
    public static void register(IEventBus eventBus) { ITEMS.register(eventBus); }
}
