/*
 * Drives mob and block behaviour through whole server ticks. The tests cover orca rewards for a
 * disc, air supply and breeding, ice-shard drops from frozen sniffers, egg breeding and hatching,
 * snowshroom shearing and bucketing, and building and switching the sakura golem. Every test
 * shares a warm overworld, a cold level built on the same server with the snowy plains biome, and
 * one player. The small helpers spawn mobs, set blocks, use held items and count nearby entities.
 */
package com.weldezo.arctic_expansion.entity.custom;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.blocks.ModBlocks;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.items.ModItems;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobJobsTest {
    /**
     * JUnit creates a new instance for each test method by default, so every test starts with
     * fresh levels and a fresh player.
     */
    final ServerLevel warm = TestWorld.overworld(), cold = new ServerLevel(warm.getServer(), Level.NETHER, Biomes.SNOWY_PLAINS);
    final ServerPlayer player = TestWorld.player(warm, new BlockPos(0, 64, 3), 0);

    <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y) {
        // Mobs are placed at z 0.5 with zero yaw and pitch before being added to the level.
        T e = type.create(level);
        e.moveTo(x, y, 0.5, 0, 0);
        level.addFreshEntity(e);
        return e;
    }

    void set(ServerLevel level, BlockPos pos, Block block) { level.setBlock(pos, block.defaultBlockState(), 3); }

    /**
     * Puts the stack in the player's main hand and interacts with the entity, returning the result
     * of the interaction.
     */
    InteractionResult use(Entity e, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return player.interactOn(e, MAIN_HAND);
    }

    void place(Item item, BlockPos pos) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item));
        item.useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false)));
    }

    <T extends Entity> List<T> near(ServerLevel level, Class<T> type, BlockPos pos, int r) { return level.getEntitiesOfClass(type, new AABB(pos).inflate(r)); }

    /**
     * Counts item entities, not stack sizes, in a column ±5 blocks around x and z 0 that spans
     * almost any height.
     */
    long items(ServerLevel level, int x, Item item) { return level.getEntitiesOfClass(ItemEntity.class, new AABB(x - 5, -999, -5, x + 5, 999, 5), e -> e.getItem().is(item)).size(); }

    @Test
    void orcaThanksOnceForTheSnowDayDiscAndIgnoresOtherDiscs() {
        BlockPos box = new BlockPos(10, 64, 0), cat = new BlockPos(-100, 64, 0);
        set(warm, box, Blocks.JUKEBOX);
        set(warm, cat, Blocks.JUKEBOX);
        ((JukeboxBlockEntity) warm.getBlockEntity(box)).setTheItem(new ItemStack(ModItems.SNOW_DAY_MUSIC_DISC.get()));
        ((JukeboxBlockEntity) warm.getBlockEntity(cat)).setTheItem(new ItemStack(Items.MUSIC_DISC_CAT));
        // This player is 30 blocks from the jukebox and must not get the thank-you message, while
        // the default player at (0,64,3) does.
        ServerPlayer far = TestWorld.player(warm, new BlockPos(40, 64, 0), 0);
        OrcaEntity orca = spawn(ModEntities.ORCA.get(), warm, 0.5, 64);
        // The orca beside the cat-disc jukebox must give no reward.
        spawn(ModEntities.ORCA.get(), warm, -100.5, 64);
        warm.tick();
        ItemEntity reward = near(warm, ItemEntity.class, box, 2).get(0);
        assertTrue(reward.getItem().is(ModItems.SNOWBOARD_ITEM.get()));
        // The reward appears 1.25 blocks above the jukebox at y 64.
        assertEquals(65.25, reward.getY());
        // Element 1 of the sound entry is its x, which must be the centre of the jukebox at x 10.
        assertTrue(warm.sounds.stream().anyMatch(s -> s[0] == SoundEvents.AMETHYST_BLOCK_STEP && (double) s[1] == 10.5));
        assertEquals("We thank you for this wonderful music! Have a token of our gratitude!", player.messages.get(0).getString());
        assertTrue(far.messages.isEmpty());
        // A new orca loads the first orca's saved data, so its thanks state carries over, and 100
        // more ticks must leave only the one reward.
        spawn(ModEntities.ORCA.get(), warm, 0.5, 64).load(orca.saveWithoutId(new CompoundTag()));
        TestWorld.tick(warm, 100);
        assertEquals(1, near(warm, ItemEntity.class, box, 40).size());
        assertTrue(near(warm, ItemEntity.class, cat, 20).isEmpty());
    }

    @Test
    void orcaKeepsItsAirPrefersWaterJumpsBreedsAndSpawnsOnItsBlocks() {
        BlockPos water = new BlockPos(0, 62, 0);
        set(warm, water, Blocks.WATER);
        // The mate is spawned high in the air, so air supply must also be restored to 300 for an
        // orca out of water.
        OrcaEntity orca = spawn(ModEntities.ORCA.get(), warm, 0.5, 62), mate = spawn(ModEntities.ORCA.get(), warm, 3.5, 80);
        orca.setAirSupply(0);
        mate.setAirSupply(0);
        warm.tick();
        assertEquals(300, orca.getAirSupply());
        assertEquals(300, mate.getAirSupply());
        assertTrue(orca.getWalkTargetValue(water, warm) > orca.getWalkTargetValue(water.above(), warm));
        // A pool on a wide floor, so that an orca that jumps out lands and keeps to its mate.
        for (BlockPos p : BlockPos.betweenClosed(water.offset(-16, -1, -16), water.offset(16, -1, 16))) set(warm, p, Blocks.STONE);
        for (BlockPos p : BlockPos.betweenClosed(water.offset(-4, 0, -4), water.offset(4, 0, 4))) set(warm, p, Blocks.WATER);
        orca.moveTo(0.5, 62, 0.5, 0, 0);
        mate.moveTo(2.5, 62, 0.5, 0, 0);
        boolean tilted = false;
        // Runs up to 300 ticks until the orca is out of water, falling, and pitched nose-down.
        for (int i = 0; i < 300 && !tilted; i++) {
            warm.tick();
            tilted = !orca.isInWater() && orca.getDeltaMovement().y < 0 && orca.getXRot() < 0;
        }
        assertTrue(tilted);
        // Runs up to 100 more ticks for the pitch to return to 0, by which time the orca must be
        // on the ground.
        for (int i = 0; i < 100 && orca.getXRot() != 0; i++) warm.tick();
        assertTrue(orca.onGround() && orca.getXRot() == 0);
        // Salmon and cod are both fed to the orcas as breeding food.
        use(orca, new ItemStack(Items.SALMON));
        use(mate, new ItemStack(Items.COD));
        // Runs up to 600 ticks until a baby appears within 16 blocks.
        for (int i = 0; i < 600 && near(warm, OrcaEntity.class, water, 16).stream().noneMatch(OrcaEntity::isBaby); i++) warm.tick();
        assertTrue(near(warm, OrcaEntity.class, water, 16).stream().anyMatch(OrcaEntity::isBaby));
        Block[] below = {Blocks.GRASS_BLOCK, Blocks.ICE, Blocks.STONE};
        for (int x = 0; x < 3; x++) {
            set(warm, new BlockPos(x, 69, 0), below[x]);
            // Checking at y 70 puts the test blocks directly below, so grass (x=0) and ice (x=1)
            // allow a spawn and stone (x=2) does not.
            assertEquals(x < 2, OrcaEntity.checkOrcaSpawnRules(ModEntities.ORCA.get(), warm, null, new BlockPos(x, 70, 0), warm.random));
        }
    }

    @Test
    void coldAdultSniffersDropIceShardsWarmOnesAndBabiesNever() {
        // Gives both sniffer spots in both levels a stone floor at y 63.
        for (ServerLevel level : new ServerLevel[]{warm, cold}) for (int x : new int[]{0, 100}) set(level, new BlockPos(x, 63, 0), Blocks.STONE);
        spawn(ModEntities.FROZEN_SNIFFER.get(), cold, 0.5, 64);
        // An age of -24000 makes this a baby.
        spawn(ModEntities.FROZEN_SNIFFER.get(), cold, 100.5, 64).setAge(-24000);
        spawn(ModEntities.FROZEN_SNIFFER.get(), warm, 0.5, 64);
        // The two levels tick in turn for 20500 ticks each.
        for (int i = 0; i < 20500; i++) { cold.tick(); warm.tick(); }
        assertTrue(items(cold, 0, ModItems.ICE_SHARD.get()) >= 2);
        assertTrue(cold.sounds.stream().anyMatch(s -> s[0] == SoundEvents.GLASS_BREAK));
        // The baby in the cold level and the adult in the warm level must both have dropped
        // nothing.
        assertEquals(0, items(cold, 100, ModItems.ICE_SHARD.get()) + items(warm, 0, ModItems.ICE_SHARD.get()));
    }

    @Test
    void sniffersFedIceShardsBreedOneEggThatHatchesThroughItsStages() {
        FrozenSnifferEntity a = spawn(ModEntities.FROZEN_SNIFFER.get(), warm, 0.5, 64), b = spawn(ModEntities.FROZEN_SNIFFER.get(), warm, 1.5, 64);
        use(a, new ItemStack(ModItems.ICE_SHARD.get()));
        use(b, new ItemStack(ModItems.ICE_SHARD.get()));
        // Runs up to 200 ticks until an egg item appears near x 0.
        for (int i = 0; i < 200 && items(warm, 0, ModItems.FROZEN_SNIFFER_EGG.get()) == 0; i++) warm.tick();
        assertEquals(1, items(warm, 0, ModItems.FROZEN_SNIFFER_EGG.get()));
        // Breeding yields an egg item rather than a mob, so only the two parents are present.
        assertEquals(2, near(warm, FrozenSnifferEntity.class, BlockPos.ZERO, 90).size());
        assertEquals(5999, a.getAge());
        assertEquals(5999, b.getAge());

        BlockPos pos = new BlockPos(0, 80, 0);
        place(ModItems.FROZEN_SNIFFER_EGG.get(), pos);
        Set<Integer> stages = new HashSet<>();
        // Records each HATCH value it sees while the egg block is still there, for up to 30000
        // ticks.
        for (int i = 0; i < 30000 && warm.getBlockState(pos).is(ModBlocks.FROZEN_SNIFFER_EGG_BLOCK.get()); i++) {
            stages.add(warm.getBlockState(pos).getValue(SnifferEggBlock.HATCH));
            warm.tick();
        }
        // Every stage from 0 to 2 must have been seen before the block turns to air and leaves a
        // baby within one block.
        assertEquals(Set.of(0, 1, 2), stages);
        assertTrue(warm.getBlockState(pos).isAir());
        assertTrue(near(warm, FrozenSnifferEntity.class, pos, 1).get(0).isBaby());
    }

    @Test
    void shearsTurnAnAdultSnowshroomIntoACowBucketsFillAndBabiesAndLightningChangeNothing() {
        SnowshroomEntity shroom = spawn(ModEntities.SNOWSHROOM.get(), warm, 3.5, 64), baby = spawn(ModEntities.SNOWSHROOM.get(), warm, -3.5, 64);
        baby.setAge(-100);
        // Both shears and a bucket must pass on a baby.
        for (Item item : new Item[]{Items.SHEARS, Items.BUCKET}) assertEquals(InteractionResult.PASS, use(baby, new ItemStack(item)));
        // Lightning strikes at the baby's position, and after one tick it must still be there at
        // full health.
        spawn(EntityType.LIGHTNING_BOLT, warm, -3.5, 64);
        warm.tick();
        assertFalse(baby.isRemoved());
        assertEquals(baby.getMaxHealth(), baby.getHealth());
        // Health, age and name are set so the cow's copies of them can be checked afterwards.
        shroom.setHealth(7);
        shroom.setAge(100);
        shroom.setCustomName(Component.literal("Frosty"));
        use(shroom, new ItemStack(Items.BUCKET));
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.POWDER_SNOW_BUCKET));
        use(shroom, new ItemStack(Items.SHEARS));
        // Shearing costs the shears one point of durability.
        assertEquals(1, player.getItemInHand(MAIN_HAND).getDamageValue());
        assertTrue(shroom.isRemoved());
        // These are three separate snowball entities, not one stack of three.
        assertEquals(3, items(warm, 3, Items.SNOWBALL));
        Cow cow = near(warm, Cow.class, shroom.blockPosition(), 0).get(0);
        assertEquals(shroom.position(), cow.position());
        assertEquals(7, cow.getHealth());
        assertEquals(100, cow.getAge());
        assertEquals("Frosty", cow.getCustomName().getString());
    }

    @Test
    void cherryLeavesPlacedOnTwoBlueIceBuildAGolemInAnyOrientation() {
        for (Direction up : new Direction[]{Direction.UP, Direction.EAST}) {
            // Direction.UP builds a vertical stack at x 0, and Direction.EAST builds a horizontal
            // row starting at x 10.
            BlockPos bottom = new BlockPos(up.getStepX() * 10, 64, 0), mid = bottom.relative(up), top = mid.relative(up);
            set(warm, bottom, Blocks.BLUE_ICE);
            set(warm, mid, Blocks.BLUE_ICE);
            place(Items.CHERRY_LEAVES, top);
            for (BlockPos p : new BlockPos[]{bottom, mid, top}) assertTrue(warm.getBlockState(p).isAir());
            SakuraGolemEntity golem = near(warm, SakuraGolemEntity.class, bottom, 0).get(0);
            // Whatever the orientation, the golem stands at the centre of the bottom block at y
            // 64.
            assertEquals(new Vec3(bottom.getX() + 0.5, 64, 0.5), golem.position());
            assertEquals(bottom, golem.getSpawnPosition());
        }
    }

    @Test
    void golemWorksInSnowyRainOrWhenForcedTheLuckyCoinTogglesAndStateIsSaved() {
        SakuraGolemEntity inSnow = spawn(ModEntities.SAKURA_GOLEM.get(), cold, 0, 64), golem = spawn(ModEntities.SAKURA_GOLEM.get(), warm, 0, 64);
        cold.tick();
        assertFalse(inSnow.isActive());
        // Rain activates only the golem in the cold level, where the snowy biome turns the rain to
        // snow.
        cold.raining = warm.raining = true;
        cold.tick();
        warm.tick();
        assertTrue(inSnow.isActive());
        assertFalse(golem.isActive());
        // Using a stack of two coins forces the golem active and consumes one coin.
        use(golem, new ItemStack(ModItems.LUCKY_COIN.get(), 2));
        warm.tick();
        assertTrue(golem.isActive());
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
        // In creative-style instabuild, later interactions consume nothing, so the count stays at
        // 1.
        player.getAbilities().instabuild = true;
        // With the coin held, each further interaction sets the override state to 2, then 1, then
        // 2 again.
        for (int state : new int[]{2, 1, 2}) {
            player.interactOn(golem, MAIN_HAND);
            assertEquals(state, golem.getOverrideState());
        }
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
        // The first two particle events in the warm level, in order, are a heart and then large
        // smoke.
        assertEquals(ParticleTypes.HEART, warm.particles.get(0)[0]);
        assertEquals(ParticleTypes.LARGE_SMOKE, warm.particles.get(1)[0]);
        // With override state 2 in force, one tick must stop the golem, even with a navigation
        // target and velocity set, leaving it inactive with zero horizontal speed and its yaw
        // unchanged.
        golem.getNavigation().moveTo(20, 64, 20, 1);
        golem.setDeltaMovement(0.3, 0, 0.3);
        golem.setYRot(10);
        warm.tick();
        assertFalse(golem.isActive());
        assertEquals(0, golem.getDeltaMovement().horizontalDistance());
        assertEquals(10, golem.getYRot());
        golem.setTargetDepositPos(new BlockPos(1, 2, 3));
        SakuraGolemEntity loaded = spawn(ModEntities.SAKURA_GOLEM.get(), warm, 0, 64);
        // The override state, spawn position and deposit target must all survive saving and
        // loading.
        loaded.load(golem.saveWithoutId(new CompoundTag()));
        assertEquals(2, loaded.getOverrideState());
        assertEquals(golem.getSpawnPosition(), loaded.getSpawnPosition());
        assertEquals(new BlockPos(1, 2, 3), loaded.getTargetDepositPos());
    }
}
