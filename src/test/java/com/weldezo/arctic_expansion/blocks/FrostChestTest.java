/*
 * Tests the frost chest both as storage and as the centre of hot springs. The chest test covers
 * facing on placement, the 9x3 menu and its open and close animations, saving and loading, and the
 * contents dropping on break. The hot-spring tests put a lit campfire under the chest and check
 * that ice melts, that the Arctic Comfort effect is applied, that client particles appear, and
 * that the spring is deregistered when its fire goes out. The soul-spring test uses a soul
 * campfire to transform mobs and to craft dropped items through the recipes. Each test uses its
 * own coordinates, because FrostChestEntity.ACTIVE_HOT_SPRINGS is static and shared.
 */
package com.weldezo.arctic_expansion.blocks;

import static com.weldezo.arctic_expansion.TestWorld.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.effects.ModEffects;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.items.ModItems;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class FrostChestTest {
    /**
     * The item is used on the top face of on, and the chest test then reads the placed block back
     * at on itself.
     */
    static void place(Player p, Item item, BlockPos on) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.useOn(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(on.getCenter(), Direction.UP, on, false)));
    }

    /**
     * Adds up the counts of all item entities per item, so stacks of ICE 3 and ICE 2 give ICE→5.
     */
    static Map<Item, Integer> pool(Level level) {
        Map<Item, Integer> out = new HashMap<>();
        for (Entity e : level.getAllEntities()) if (e instanceof ItemEntity i) out.merge(i.getItem().getItem(), i.getItem().getCount(), Integer::sum);
        return out;
    }

    @Test
    void chest() {
        var level = overworld();
        var pos = new BlockPos(0, 64, 0);
        // The player stands three blocks toward +z with a yaw of 180, and the chest is expected to
        // face SOUTH.
        var player = player(level, pos.offset(0, 0, 3), 180);
        place(player, ModItems.FROST_CHEST_ITEM.get(), pos);
        var state = level.getBlockState(pos);
        assertEquals(Direction.SOUTH, state.getValue(FrostChestBlock.FACING));
        var chest = (FrostChestEntity) level.getBlockEntity(pos);
        // An item in slot 4 is later used to check both persistence and the drop when the block
        // breaks.
        chest.inventory.setItem(4, new ItemStack(ICE, 5));
        // Holds the live list of animations triggered on the controller named "controller".
        var anims = chest.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller").triggered;
        state.useWithoutItem(level, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        var menu = (ChestMenu) player.containerMenu;
        // The animation list is copied at this point because closing the menu appends to the same
        // list.
        assertEquals(List.of(MenuType.GENERIC_9x3, chest.inventory, List.of("open")), List.of(menu.getType(), menu.getContainer(), List.copyOf(anims)));
        player.closeContainer();
        assertEquals(List.of("open", "close"), anims);

        chest.setSteaming(true);
        chest.setSoulSteaming(true);
        // A fresh entity loaded from the saved tag must keep both steaming flags and the stack in
        // slot 4.
        var loaded = new FrostChestEntity(pos, state);
        loaded.loadWithComponents(chest.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertTrue(loaded.isSteaming() && loaded.isSoulSteaming() && loaded.inventory.getItem(4).getCount() == 5);
        level.destroyBlock(pos, false);
        // Only the stored stack drops: ICE 5 and no chest item, because the false flag stops the
        // block's own drop.
        assertEquals(Map.of(ICE, 5), pool(level));
    }

    @Test
    void hotSpring() {
        var level = overworld();
        var pos = new BlockPos(100, 64, 100);
        // The bath is at +10 x and -10 z from the chest, and later is 6 blocks toward +z.
        var bath = pos.offset(10, 0, -10);
        var later = pos.offset(0, 0, 6);
        level.setBlock(bath, Blocks.ICE.defaultBlockState(), 3);
        level.setBlock(bath.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState(), 3);
        level.setBlock(pos, ModBlocks.FROST_CHEST_BLOCK.get().defaultBlockState(), 3);
        // One tick lets the spring become active before the bather arrives and before ice is
        // placed at later.
        tick(level, 1);
        var bather = player(level, bath, 0);
        // Ice placed after the spring is running must also turn to water.
        place(bather, ICE, later);
        for (BlockPos p : List.of(bath, later)) assertTrue(level.getBlockState(p).is(Blocks.WATER));
        // This is 80 ticks in total, and by then the bather must have Arctic Comfort with 199
        // ticks left.
        tick(level, 79);
        assertEquals(199, bather.getEffect(ModEffects.ARCTIC_COMFORT_EFFECT.getDelegate()).getDuration());

        // The client level gets a copy of the water, the chest state and its update tag, so the
        // chest can tick on the client side and emit bubble particles.
        var client = new ClientLevel();
        client.setBlock(bath, Blocks.WATER.defaultBlockState(), 3);
        client.setBlock(pos, level.getBlockState(pos), 3);
        client.getBlockEntity(pos).handleUpdateTag(level.getBlockEntity(pos).getUpdateTag(null), null);
        tick(client, 5);
        assertTrue(client.particles.stream().anyMatch(p -> p[0] == ParticleTypes.BUBBLE_COLUMN_UP));

        // Replacing the lit campfire with an unlit one must remove the spring from the shared set
        // within one tick.
        level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false), 3);
        tick(level, 1);
        assertFalse(FrostChestEntity.ACTIVE_HOT_SPRINGS.contains(pos));
    }

    @Test
    void arcticComfort() {
        var player = player(overworld(), BlockPos.ZERO, 0);
        var food = player.getFoodData();
        player.setHealth(10);
        food.setFoodLevel(10);
        float saturation = food.getSaturationLevel();
        // Applies a 41-tick effect at amplifier 0.
        player.addEffect(new MobEffectInstance(ModEffects.ARCTIC_COMFORT_EFFECT.getDelegate(), 41, 0));
        tick(player.level(), 2);
        // After two ticks, health goes from 10 to 11, food goes from 10 to 11, and saturation
        // rises by 0.4.
        assertEquals(List.of(11f, 11, saturation + .4f), List.of(player.getHealth(), food.getFoodLevel(), food.getSaturationLevel()));
    }

    @Test
    void soulSpring() {
        var level = overworld();
        var pos = new BlockPos(-200, 64, 0);
        var water = pos.offset(3, 0, 0);
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(water.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(pos.below(), Blocks.SOUL_CAMPFIRE.defaultBlockState(), 3);
        level.setBlock(pos, ModBlocks.FROST_CHEST_BLOCK.get().defaultBlockState(), 3);
        var snow = ModEntities.SNOWSHROOM.get();
        Item shard = ModItems.ICE_SHARD.get(), coin = ModItems.LUCKY_COIN.get(), snowDay = ModItems.SNOW_DAY_MUSIC_DISC.get();
        // The three mobs are followed by one item entity for each item and count pair in drops,
        // which includes 2+9+7=18 ice shards.
        List<Entity> bathers = new ArrayList<>(List.of(EntityType.COW.create(level), EntityType.MOOSHROOM.create(level), snow.create(level)));
        Object[] drops = {END_ROD, 1, shard, 2, shard, 9, shard, 7, EMERALD, 1, MUSIC_DISC_CAT, 1, ICE, 1};
        for (int i = 0; i < drops.length; i += 2) bathers.add(new ItemEntity(level, 0, 0, 0, new ItemStack((Item) drops[i], (int) drops[i + 1])));
        for (Entity e : bathers) {
            e.setPos(water.getX() + .5, 64, water.getZ() + .5);
            level.addFreshEntity(e);
        }
        tick(level, 80);
        // Only the plain cow has turned into a snowshroom, and the list comparison also fixes the
        // order of entities.
        assertEquals(List.of(EntityType.MOOSHROOM, snow, snow), level.getEntitiesOfClass(Cow.class, new AABB(pos).inflate(10)).stream().map(Entity::getType).toList());
        // One coin has been made from 1 end rod, 3 shards and 1 emerald, so 18-3 leaves 15 shards.
        assertEquals(Map.of(shard, 15, MUSIC_DISC_CAT, 1, ICE, 1, coin, 1), pool(level));
        assertTrue(level.sounds.stream().anyMatch(s -> s[0] == SoundEvents.SOUL_ESCAPE));
        tick(level, 240);
        // After 240 more ticks, the cat disc and 8 shards have become the snow day disc (15-8
        // leaves 7), and the ice has become blue ice.
        assertEquals(Map.of(shard, 7, BLUE_ICE, 1, coin, 1, snowDay, 1), pool(level));
        // Removing the soul campfire must deregister the spring on the next tick.
        level.removeBlock(pos.below(), false);
        tick(level, 1);
        assertFalse(FrostChestEntity.ACTIVE_HOT_SPRINGS.contains(pos));
    }
}
