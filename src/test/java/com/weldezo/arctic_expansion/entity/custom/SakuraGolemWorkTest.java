/*
 * Checks the sakura golem's hauling work: picking up matching ground items and carrying them to a
 * frost chest with room, a player taking the carried item, and walking out of warm biomes. Each
 * test runs on its own End-dimension level fixed to snowy slopes, with a stone floor at y 63 over
 * x -20 to 20 and z -12 to 12. Golems are forced permanently active before being added. Waits use
 * until, which ticks the level until a condition holds or the tick limit runs out.
 */
package com.weldezo.arctic_expansion.entity.custom;

import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EquipmentSlot.MAINHAND;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.blocks.ModBlocks;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.items.ModItems;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SakuraGolemWorkTest {
    ServerLevel level = new ServerLevel(TestWorld.overworld().getServer(), Level.END, Biomes.SNOWY_SLOPES);
    { for (int x = -20; x <= 20; x++) for (int z = -12; z <= 12; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3); }

    /**
     * Places the golem at x, 64, 0.5 and sets STATE_PERMA_ACTIVE before adding it.
     */
    SakuraGolemEntity golem(double x) {
        var g = ModEntities.SAKURA_GOLEM.get().create(level);
        g.moveTo(x, 64, 0.5, 0, 0);
        g.setOverrideState(SakuraGolemEntity.STATE_PERMA_ACTIVE);
        level.addFreshEntity(g);
        return g;
    }

    /**
     * Puts a frost chest at x, 64, 0 and fills its first stacks slots with 64 ice each.
     */
    SimpleContainer chest(int x, int stacks) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlock(pos, ModBlocks.FROST_CHEST_BLOCK.get().defaultBlockState(), 3);
        var inv = ((FrostChestEntity) level.getBlockEntity(pos)).inventory;
        for (int i = 0; i < stacks; i++) inv.setItem(i, new ItemStack(ICE, 64));
        return inv;
    }

    int count(SimpleContainer inv) { int n = 0; for (int i = 0; i < inv.getContainerSize(); i++) n += inv.getItem(i).getCount(); return n; }

    /**
     * Counts only recorded sounds whose second field is 0.5.
     */
    boolean heard(SoundEvent sound) { return level.sounds.stream().anyMatch(s -> s[0] == sound && (double) s[1] == 0.5); }

    /**
     * Gives up after 500 ticks without failing, so the next assertion has to catch a timeout.
     */
    void until(BooleanSupplier done) { for (int i = 0; i < 500 && !done.getAsBoolean(); i++) level.tick(); }

    @Test
    void carriesMatchingItemsOneByOneIntoAChestWithRoom() {
        var chest = chest(0, 1);
        // Two ice sit at x 8.5, and a snowball at 6.5 that doesn't match the chest's ice and must
        // be left alone.
        ItemEntity items = new ItemEntity(level, 8.5, 64, 0.5, new ItemStack(ICE, 2)), snow = new ItemEntity(level, 6.5, 64, 0.5, new ItemStack(SNOWBALL));
        level.addFreshEntity(items);
        level.addFreshEntity(snow);
        var golem = golem(4.5);
        until(() -> !golem.isMouthEmpty());
        // The golem picks up only one of the two ice.
        assertEquals(1, items.getItem().getCount());
        until(() -> heard(SHULKER_BOX_OPEN));
        var opened = level.getGameTime();
        until(() -> count(chest) > 64);
        // The item goes in 9 ticks after the open sound, and the close sound follows.
        assertEquals(opened + 9, level.getGameTime());
        assertTrue(golem.isMouthEmpty() && heard(SHULKER_BOX_CLOSE));
        TestWorld.tick(level, 300);
        // Both ice end up in the chest, 64 + 2 = 66, while the snowball stays on the ground.
        assertEquals(66, count(chest));
        assertTrue(items.isRemoved() && !snow.isRemoved());
    }

    @Test
    void takesTheItemFromAFullChestToAnother() {
        // 27 full stacks leave the first chest no room; the second chest has room.
        SimpleContainer full = chest(0, 27), other = chest(-10, 1);
        var golem = golem(4.5);
        golem.setItemSlot(MAINHAND, new ItemStack(ICE));
        // The deposit target must survive a save and load round trip.
        golem.setTargetDepositPos(new BlockPos(0, 64, 0));
        var reloaded = ModEntities.SAKURA_GOLEM.get().create(level);
        reloaded.load(golem.saveWithoutId(new CompoundTag()));
        assertEquals(new BlockPos(0, 64, 0), reloaded.getTargetDepositPos());
        TestWorld.tick(level, 300);
        assertTrue(heard(SHULKER_BOX_OPEN));
        // The full chest stays at 27 * 64 while the other gains the carried ice, 64 + 1 = 65.
        assertEquals(27 * 64, count(full));
        assertEquals(65, count(other));
        assertTrue(golem.isMouthEmpty());
    }

    @Test
    void playerTakesTheCarriedItemAndDeathDropsIt() {
        var golem = golem(4.5);
        var player = TestWorld.player(level, new BlockPos(4, 64, 2), 0);
        // The coin in hand isn't consumed by the interaction.
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.LUCKY_COIN.get()));
        golem.setItemSlot(MAINHAND, new ItemStack(ICE));
        player.interactOn(golem, MAIN_HAND);
        // The carried ice moves into the player's inventory at slot 1, beside the coin in slot 0.
        assertTrue(golem.isMouthEmpty() && player.getInventory().getItem(1).is(ICE));
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
        golem.setItemSlot(MAINHAND, new ItemStack(SNOWBALL));
        // Shears fill slots 2 to 35, leaving no room for a snowball, so the golem keeps it.
        for (int i = 2; i < 36; i++) player.getInventory().setItem(i, new ItemStack(SHEARS));
        player.interactOn(golem, MAIN_HAND);
        assertTrue(golem.getItemBySlot(MAINHAND).is(SNOWBALL));
        // Lethal damage drops the carried snowball inside the golem's box.
        golem.hurt(golem.damageSources().generic(), 100);
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, golem.getBoundingBox()).get(0).getItem().is(SNOWBALL));
    }

    @Test
    void walksFromAWarmBiomeIntoAColdOne() {
        // Widens the floor to 81 by 81 so the golems have room to walk.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-40, 63, -40), new BlockPos(40, 63, 40))) level.setBlock(p, Blocks.STONE.defaultBlockState(), 3);
        // This golem starts in the cold biome and must not move.
        SakuraGolemEntity cold = golem(-9.5);
        List<SakuraGolemEntity> golems = new ArrayList<>();
        // A 6 by 4 grid (x -4 to 16, z -8 to 4, step 4) gets the overworld biome at the origin,
        // with one golem on each changed spot.
        for (int x = -4; x <= 16; x += 4) for (int z = -8; z <= 4; z += 4) {
            PenguinEntity.changeBiomeAt(level, new BlockPos(x, 64, z), level.getServer().overworld().getBiome(BlockPos.ZERO));
            SakuraGolemEntity golem = golem(x + 0.5);
            golem.moveTo(x + 0.5, 64, z + 0.5, 0, 0);
            golems.add(golem);
        }
        TestWorld.tick(level, 400);
        for (SakuraGolemEntity golem : golems) {
            // After 400 ticks each grid golem stands at y 64 in a biome with base temperature
            // below 0.
            assertTrue(level.getBiome(golem.blockPosition()).value().getBaseTemperature() < 0);
            assertEquals(64, golem.getY());
        }
        assertEquals(-9.5, cold.getX());
    }
}
