/*
 * Defines three creative inventory tabs, for the mod's items, placeable blocks and spawn eggs,
 * through one deferred register. The tab entries are created when the register attached in
 * register(IEventBus) fires during registry setup. Titles come from translation keys, while icons
 * and contents are suppliers that are read later. Each tab lists its entries in the order written.
 */
package com.weldezo.arctic_expansion.items;

import com.weldezo.arctic_expansion.blocks.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeMenu {
    /**
     * Holds the tab builders until registration; no tab exists unless register is called with the
     * mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "teatms_arctic_expansion");

    /**
     * The icon and contents suppliers run only when the tab is built for display. By then, the
     * ModItems holders they call get on have been registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ITEMS = CREATIVE_MODE_TABS.register("teatms_arctic_expansion_items", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.teatms_arctic_expansion.items"))
            .icon(() -> ModItems.LEGENDARY_ICE_CREAM.get().getDefaultInstance())
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .displayItems((parameters, output) -> {
                output.accept(ModItems.LEGENDARY_ICE_CREAM.get());
                output.accept(ModItems.FROZEN_SNIFFER_EGG.get());
                output.accept(ModItems.ICE_SHARD.get());
                output.accept(ModItems.SNOW_DAY_MUSIC_DISC.get());
                output.accept(ModItems.SNOWBLOOM_POPSICLE.get());
                output.accept(ModItems.SNOWBLOOM_SEEDS.get());
                output.accept(ModItems.SNOW_TOTEM.get());
                output.accept(ModItems.LUCKY_COIN.get());
                output.accept(ModItems.HOT_CHOCOLATE.get());
                output.accept(ModItems.PENGUIN_EGG.get());
            }).build());

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLOCKS = CREATIVE_MODE_TABS.register("teatms_arctic_expansion_blocks", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.teatms_arctic_expansion.blocks"))
            .icon(() -> ModItems.AURORA_BOTTLE_ITEM.get().getDefaultInstance())
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .displayItems((parameters, output) -> {
                // Blocks are passed directly and appear in their item form. The snowboard is an
                // item, yet it is listed in this blocks tab.
                output.accept(ModBlocks.FROST_CHEST_BLOCK.get());
                output.accept(ModBlocks.AURORA_BOTTLE_BLOCK.get());
                output.accept(ModBlocks.FIREWOOD_BLOCK.get());
                output.accept(ModItems.SNOWBOARD_ITEM.get());
            }).build());

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SPAWN_EGGS = CREATIVE_MODE_TABS.register("teatms_arctic_expansion_spawn_eggs", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.teatms_arctic_expansion.spawn_eggs"))
            .icon(() -> ModItems.SAKURA_GOLEM_SPAWN_EGG.get().getDefaultInstance())
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .displayItems((parameters, output) -> {
                output.accept(ModItems.PENGUIN_SPAWN_EGG.get());
                output.accept(ModItems.FROZEN_SNIFFER_SPAWN_EGG.get());
                output.accept(ModItems.SAKURA_GOLEM_SPAWN_EGG.get());
                output.accept(ModItems.SNOWSHROOM_SPAWN_EGG.get());
                output.accept(ModItems.ORCA_SPAWN_EGG.get());
            }).build());


    /**
     * Attaches the deferred register to the given bus. It needs to be called with the mod event
     * bus before registries are built for the tabs to be added.
     */
    public static void register(IEventBus eventBus) { CREATIVE_MODE_TABS.register(eventBus); }
}
