/*
 * Drives the mod's items through game calls against a test world and checks the results:
 * creative-tab contents, tooltip text and colours, food and effects, the blocks and crops they
 * place, jukebox playback and spawned entities. The stone sits at 0, 64, 0 and the player stands
 * at 5, 65, 0, five blocks east of the cell above it. useOn clicks the top face of a block with a
 * new main-hand stack, so placeable items land one block higher. tooltip collects a stack's hover
 * lines, optionally with block-entity data attached.
 */
package com.weldezo.arctic_expansion.items;

import static com.weldezo.arctic_expansion.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.blocks.*;
import com.weldezo.arctic_expansion.blocks.custom.SnowbloomCropBlock;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ItemJobsTest {
    final ServerLevel level = TestWorld.overworld();
    final BlockPos ground = new BlockPos(0, 64, 0), above = ground.above();
    /**
     * The player stands directly east of above, and the placement tests then expect EAST facings.
     */
    final ServerPlayer player = TestWorld.player(level, above.offset(5, 0, 0), 90);
    { level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3); }

    /**
     * Each call gives the player a new one-item stack, so nothing left from an earlier use carries
     * over. The hit is on the UP face of pos, so an item that places a block on a solid block such
     * as stone or farmland puts it at pos.above().
     */
    void useOn(Supplier<? extends Item> item, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
    }

    /**
     * When data is not null it is attached as the BLOCK_ENTITY_DATA component, which is where
     * these tests put the aurora bottle's colorName and isRainbow. The lines use an empty context
     * and the normal, non-advanced flag.
     */
    List<Component> tooltip(Supplier<? extends Item> item, CompoundTag data) {
        var stack = new ItemStack(item.get());
        if (data != null) stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(data));
        var lines = new ArrayList<Component>();
        item.get().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void creativeTabs() {
        // Each tab's display items are compared as an ordered list of Items, so any added, missing
        // or reordered entry fails.
        var tabs = List.of(CreativeMenu.ITEMS.get(), CreativeMenu.BLOCKS.get(), CreativeMenu.SPAWN_EGGS.get());
        assertEquals(List.of(List.of(LEGENDARY_ICE_CREAM.get(), FROZEN_SNIFFER_EGG.get(), ICE_SHARD.get(), SNOW_DAY_MUSIC_DISC.get(), SNOWBLOOM_POPSICLE.get(),
                        SNOWBLOOM_SEEDS.get(), SNOW_TOTEM.get(), LUCKY_COIN.get(), HOT_CHOCOLATE.get(), PENGUIN_EGG.get()),
                List.of(FROST_CHEST_ITEM.get(), AURORA_BOTTLE_ITEM.get(), FIREWOOD_ITEM.get(), SNOWBOARD_ITEM.get()),
                List.of(PENGUIN_SPAWN_EGG.get(), FROZEN_SNIFFER_SPAWN_EGG.get(), SAKURA_GOLEM_SPAWN_EGG.get(), SNOWSHROOM_SPAWN_EGG.get(), ORCA_SPAWN_EGG.get())),
                tabs.stream().map(t -> t.getDisplayItems().stream().map(ItemStack::getItem).toList()).toList());
        // The names are joined with List.toString, hence the brackets and comma-space separators
        // in the expected text.
        assertEquals("[Arctic Expansion: Items, Arctic Expansion: Blocks, Arctic Expansion: Spawn Eggs]", tabs.stream().map(t -> t.getDisplayName().getString()).toList().toString());
        // Icons need not be first in their tab: the Blocks icon is its second entry and the Spawn
        // Eggs icon its third.
        assertEquals(List.of(LEGENDARY_ICE_CREAM.get(), AURORA_BOTTLE_ITEM.get(), SAKURA_GOLEM_SPAWN_EGG.get()), tabs.stream().map(t -> t.getIconItem().getItem()).toList());
    }

    @Test
    void tooltips() {
        // Only the first line is checked, and its gold colour and italics are read from that
        // line's own style.
        var lore = tooltip(LEGENDARY_ICE_CREAM, null).get(0);
        assertEquals("A treat of legend, never melting.", lore.getString());
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.GOLD), lore.getStyle().getColor());
        assertTrue(lore.getStyle().isItalic());
        assertEquals("Fortune smiles on its holder.", tooltip(LUCKY_COIN, null).get(0).getString());

        var tag = new CompoundTag();
        tag.putString("colorName", "red");
        // The stored lowercase "red" shows as "Color: Red", and the dye's diffuse RGB is carried
        // by the first sibling component rather than the root.
        var color = tooltip(AURORA_BOTTLE_ITEM, tag).get(0);
        assertEquals("Color: Red", color.getString());
        assertEquals(TextColor.fromRgb(DyeColor.RED.getTextureDiffuseColor()), color.getSiblings().get(0).getStyle().getColor());
        // Every dye name, lowercased as stored, must render as text. Output containing
        // "color.minecraft." means a raw translation key, and the dye's name is the failure
        // message.
        for (DyeColor dye : DyeColor.values()) {
            tag.putString("colorName", dye.name().toLowerCase(Locale.ROOT));
            assertFalse(tooltip(AURORA_BOTTLE_ITEM, tag).get(0).getString().contains("color.minecraft."), dye.name());
        }
        tag.putString("colorName", "foo");
        // An unknown name such as "foo" falls back to white's diffuse colour.
        assertEquals(TextColor.fromRgb(DyeColor.WHITE.getTextureDiffuseColor()), tooltip(AURORA_BOTTLE_ITEM, tag).get(0).getSiblings().get(0).getStyle().getColor());
        tag.putBoolean("isRainbow", true);
        // With isRainbow true the only line is "Style: Rainbow", even though colorName "foo" is
        // still in the tag.
        assertEquals(List.of("Style: Rainbow"), tooltip(AURORA_BOTTLE_ITEM, tag).stream().map(Component::getString).toList());
        // With no block-entity data the bottle adds no lines.
        assertEquals(List.of(), tooltip(AURORA_BOTTLE_ITEM, null));
    }

    @Test
    void foods() {
        ItemStack popsicle = new ItemStack(SNOWBLOOM_POPSICLE.get(), 2), cocoa = new ItemStack(HOT_CHOCOLATE.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, popsicle);
        // use only starts eating and returns CONSUME; food and effects come from the
        // finishUsingItem calls below.
        assertEquals(InteractionResult.CONSUME, popsicle.use(level, player, InteractionHand.MAIN_HAND).getResult());
        // Food is zeroed so the gains are exact: the popsicle gives 2, and hot chocolate adds 5
        // for a total of 7.
        player.getFoodData().setFoodLevel(0);
        popsicle.finishUsingItem(level, player);
        assertEquals(2, player.getFoodData().getFoodLevel());
        // Durations are in ticks: 200 is 10 seconds of nausea at 20 ticks a second, and the speed
        // effect below is 100, or 5 seconds.
        assertEquals(200, player.getEffect(MobEffects.CONFUSION).getDuration());
        cocoa.finishUsingItem(level, player);
        assertEquals(7, player.getFoodData().getFoodLevel());
        assertEquals(100, player.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        assertEquals(16, cocoa.getMaxStackSize());
    }

    @Test
    void hotChocolateMug() {
        useOn(HOT_CHOCOLATE, ground);
        var mug = level.getBlockState(above);
        assertTrue(mug.is(ModBlocks.HOT_CHOCOLATE_MUG.get()));
        assertEquals(Direction.EAST, mug.getValue(HotChocolateMugBlock.FACING));
        // The outline is 4/16 wide, centred, and 2/16 tall: 0.375 to 0.625 in x and z, and 0 to
        // 0.125 in y.
        assertEquals(new AABB(0.375, 0, 0.375, 0.625, 0.125, 0.625), mug.getShape(level, above).bounds());
        // Particles are checked on a separate ClientLevel holding a copy of the state, and its
        // particles list is what the assertions read.
        var client = new ClientLevel();
        client.setBlock(above, mug, 3);
        TestWorld.tick(client, 100);
        // After 100 ticks the count must be between 11 and 29, so emission may vary but stays
        // bounded.
        assertTrue(client.particles.size() > 10 && client.particles.size() < 30);
        // Each entry must be white smoke, with its third element exactly 65.25: the row of above
        // (65) plus 0.25.
        assertTrue(client.particles.stream().allMatch(p -> p[0] == ParticleTypes.WHITE_SMOKE && (double) p[2] == 65.25));
    }

    @Test
    void snowbloom() {
        // The seeds are used on farmland, so the stone is replaced first.
        level.setBlock(ground, Blocks.FARMLAND.defaultBlockState(), 3);
        useOn(SNOWBLOOM_SEEDS, ground);
        var crop = level.getBlockState(above);
        assertInstanceOf(SnowbloomCropBlock.class, crop.getBlock());
        // Age is asserted before each random tick, so every tick must add exactly one stage, from
        // 0 to 7. At age 7 the update runs an eighth tick before the loop ends, and the next line
        // checks that this tick leaves the crop at 7.
        for (int age = 0; age <= 7; age++, crop.randomTick(level, above, level.random), crop = level.getBlockState(above)) assertEquals(age, crop.getValue(CropBlock.AGE));
        assertEquals(7, crop.getValue(CropBlock.AGE));
        assertSame(SNOWBLOOM_SEEDS.get(), crop.getBlock().getCloneItemStack(level, above, crop).getItem());
    }

    @Test
    void auroraBottleFirewoodAndFrostChest() {
        // The bottle lands in above; firewood is then used on the bottle itself and lands at 0,
        // 66, 0.
        useOn(AURORA_BOTTLE_ITEM, ground);
        useOn(FIREWOOD_ITEM, above);
        var bottle = level.getBlockState(above);
        assertEquals(Direction.EAST, bottle.getValue(AuroraBottleBlock.FACING));
        assertEquals(Direction.EAST, level.getBlockState(above.above()).getValue(FirewoodBlock.FACING));
        assertEquals(14, bottle.getLightEmission());
        assertEquals(1, new ItemStack(AURORA_BOTTLE_ITEM.get()).getMaxStackSize());
        // Vanilla uses this flag to keep items out of shulker boxes and bundles.
        assertFalse(FROST_CHEST_ITEM.get().canFitInsideContainerItems());
    }

    @Test
    void snowDayDisc() {
        level.setBlock(ground, Blocks.JUKEBOX.defaultBlockState(), 3);
        // The cast relies on the jukebox block carrying a JukeboxBlockEntity.
        var jukebox = (JukeboxBlockEntity) level.getBlockEntity(ground);
        var disc = new ItemStack(SNOW_DAY_MUSIC_DISC.get());
        jukebox.setTheItem(disc);
        assertTrue(jukebox.getSong().is(ModSoundEvents.SNOW_DAY_KEY));
        assertSame(ModSoundEvents.SNOW_DAY.get(), jukebox.getSong().value().soundEvent().value());
        // The first event recorded on the level must be 1010.
        assertEquals(1010, level.levelEvents.get(0)[0]);
        assertEquals(1, disc.getMaxStackSize());
    }

    @Test
    void spawnEggs() {
        // Every egg is used on the same ground, so entities from earlier eggs share the box.
        // Filtering by type makes each check count only its own mob.
        for (var egg : List.of(PENGUIN_SPAWN_EGG, FROZEN_SNIFFER_SPAWN_EGG, SAKURA_GOLEM_SPAWN_EGG, SNOWSHROOM_SPAWN_EGG, ORCA_SPAWN_EGG)) {
            useOn(egg, ground);
            // new AABB(above) is the single block cell at 0, 65, 0, and exactly one entity of the
            // egg's type must be inside it.
            assertEquals(1, level.getEntitiesOfClass(Entity.class, new AABB(above), e -> e.getType() == egg.get().getType()).size());
        }
    }
}
