/*
 * Exercises the penguin entity against a test world: natural spawn rules, the variant chosen at
 * spawn and at hatching, taming, sitting, following, sliding, breeding, and each variant's special
 * behaviour. The static helpers build the fixtures. Penguins are spawned at block centres,
 * optionally tamed. Floors are laid one block under a spot. Overworlds are fixed to a single
 * biome. A frost chest sits next to a sitting tamed penguin. Sound and particle checks read the
 * lists the test level records instead of listening for client output.
 */
package com.weldezo.arctic_expansion.entity.custom;

import static com.weldezo.arctic_expansion.entity.custom.PenguinVariant.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.blocks.*;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.items.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.ClientboundSectionBlocksUpdatePacket;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PenguinTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Shared spawn point; helpers that lay floors put them at y 63, directly under it.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Used both as a natural spawn biome and as a hatch biome, and both paths must give the CHERRY
     * variant.
     */
    static final String BLOSSOMS = "teatms_arctic_expansion:frozen_blossoms";

    /**
     * Places the penguin at the block centre (x + 0.5, z + 0.5) and sets the variant. It tames
     * only when owner is non-null, so a null owner gives a wild penguin. Taming happens before
     * addFreshEntity, so the entity enters the level already owned.
     */
    static PenguinEntity penguin(ServerLevel level, BlockPos pos, PenguinVariant variant, Player owner) {
        PenguinEntity penguin = ModEntities.PENGUIN.get().create(level);
        penguin.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        penguin.setVariant(variant);
        if (owner != null) penguin.tame(owner);
        level.addFreshEntity(penguin);
        return penguin;
    }

    /**
     * Fills the 17 by 17 square one block below pos (offsets -8 to 8 on x and z). Flag 3 makes
     * each change update neighbours and reach clients.
     */
    static void floor(Level level, BlockPos pos, Block block) {
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-8, -1, -8), pos.offset(8, -1, 8))) level.setBlock(p, block.defaultBlockState(), 3);
    }

    /**
     * Makes a new overworld on the shared server whose biome is the single parsed key. A bare path
     * such as cherry_grove parses into the minecraft namespace.
     */
    static ServerLevel overworldOf(String biome) {
        return new ServerLevel(TestWorld.overworld().getServer(), Level.OVERWORLD, ResourceKey.create(Registries.BIOME, ResourceLocation.parse(biome)));
    }

    /**
     * Keeps only the first field of each recorded sound entry so tests can compare it to
     * SoundEvents constants.
     */
    static List<Object> sounds(Level level) {
        return level.sounds.stream().map(s -> s[0]).toList();
    }

    /**
     * The chest goes two blocks east of POS and the penguin at POS, owned by a fresh player
     * standing there. The returned inventory is the live one the penguin works on, so tests stock
     * and inspect it directly.
     */
    static SimpleContainer chestBeside(ServerLevel level, PenguinVariant variant) {
        level.setBlock(POS.offset(2, 0, 0), ModBlocks.FROST_CHEST_BLOCK.get().defaultBlockState(), 3);
        penguin(level, POS, variant, TestWorld.player(level, POS, 0)).setOrderedToSit(true);
        return ((FrostChestEntity) level.getBlockEntity(POS.offset(2, 0, 0))).inventory;
    }

    @Test
    void spawning() {
        ServerLevel level = TestWorld.overworld();
        // Every listed ground block except dirt must pass the natural spawn check on the block
        // under POS.
        for (Block ground : List.of(Blocks.GRASS_BLOCK, Blocks.SNOW, Blocks.STONE, Blocks.ICE, Blocks.DIRT)) {
            level.setBlock(POS.below(), ground.defaultBlockState(), 3);
            assertEquals(ground != Blocks.DIRT, PenguinEntity.checkPenguinSpawnRules(ModEntities.PENGUIN.get(), level, MobSpawnType.NATURAL, POS, level.random));
        }
        // The plain overworld must give NORMAL and the blossom biome CHERRY. This holds both for
        // finalizeSpawn, which replaces the preset END variant, and for a spawn egg used on the
        // block under POS.
        for (ServerLevel l : List.of(level, overworldOf(BLOSSOMS))) {
            PenguinEntity penguin = penguin(l, POS, END, null);
            penguin.finalizeSpawn(l, l.getCurrentDifficultyAt(POS), MobSpawnType.NATURAL, null);
            assertEquals(l == level ? NORMAL : CHERRY, penguin.getVariant());
            // Removed so the later lookup in the POS box finds only the penguin hatched from the
            // spawn egg.
            penguin.discard();
            ServerPlayer player = TestWorld.player(l, POS.offset(5, 0, 0), 0);
            player.setItemInHand(HAND, new ItemStack(ModItems.PENGUIN_SPAWN_EGG.get()));
            player.getItemInHand(HAND).useOn(new UseOnContext(player, HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, POS.below(), false)));
            assertEquals(l == level ? NORMAL : CHERRY, l.getEntitiesOfClass(PenguinEntity.class, new AABB(POS)).get(0).getVariant());
        }
    }

    @Test
    void tamingAndSitting() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer owner = TestWorld.player(level, POS, 0);
        PenguinEntity penguin = penguin(level, POS, NORMAL, null), nether = penguin(level, POS, NETHER, null);
        DamageSources damage = penguin.damageSources();
        // Two ice creams, so taming must consume exactly one and leave a count of 1.
        owner.setItemInHand(HAND, new ItemStack(ModItems.LEGENDARY_ICE_CREAM.get(), 2));
        owner.interactOn(penguin, HAND);
        assertEquals(1, owner.getItemInHand(HAND).getCount());
        // Taming with ice cream also orders the penguin to sit, and a sitting tamed penguin still
        // takes generic damage.
        assertTrue(penguin.isOwnedBy(owner) && penguin.isOrderedToSit());
        assertTrue(penguin.hurt(damage.generic(), 1));
        owner.setItemInHand(HAND, ItemStack.EMPTY);
        // An empty-hand click by the owner turns sitting off. The standing tamed penguin then
        // refuses generic damage but still takes out-of-world damage.
        owner.interactOn(penguin, HAND);
        assertFalse(penguin.isOrderedToSit() || penguin.hurt(damage.generic(), 1));
        assertTrue(penguin.hurt(damage.fellOutOfWorld(), 1));
        // NETHER refuses fire and explosion damage yet takes generic damage.
        assertFalse(nether.hurt(damage.inFire(), 1) || nether.hurt(damage.explosion(null, null), 1));
        assertTrue(nether.hurt(damage.generic(), 1));
    }

    @Test
    void following() {
        ServerLevel level = TestWorld.overworld();
        floor(level, POS, Blocks.STONE);
        ServerPlayer owner = TestWorld.player(level, POS, 0);
        PenguinEntity follower = penguin(level, POS.offset(12, 0, 0), NORMAL, owner), sitter = penguin(level, POS.offset(-12, 0, 0), NORMAL, owner);
        sitter.setOrderedToSit(true);
        level.tick();
        // After one tick the follower, spawned 12 blocks away, must be within squared distance 3
        // of the owner, while the sitter stays at its spawn x of -12 + 0.5.
        assertTrue(follower.distanceToSqr(owner) < 3);
        assertEquals(-11.5, sitter.getX());
        // On a lone pillar the owner's own block is the only spot with ground under it.
        BlockPos pillar = POS.offset(0, 0, 40);
        level.setBlock(pillar.below(), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer climber = TestWorld.player(level, pillar, 0);
        Map<PenguinEntity, BlockPos> arrived = new HashMap<>();
        // Three penguins 12 blocks east of the pillar, each on its own single stone block, spaced
        // 2 apart on z.
        for (int i = 0; i < 3; i++) {
            level.setBlock(pillar.offset(12, -1, 2 * i), Blocks.STONE.defaultBlockState(), 3);
            // BlockPos.ZERO marks a penguin that has not yet come within squared distance 9 of the
            // climber.
            arrived.put(penguin(level, pillar.offset(12, 0, 2 * i), NORMAL, climber), BlockPos.ZERO);
        }
        // At most 100 ticks, stopping early once every penguin has a recorded arrival block.
        for (int t = 0; t < 100 && arrived.containsValue(BlockPos.ZERO); t++) {
            level.tick();
            // Records the block a penguin stands on the first tick it is close, and never
            // overwrites it afterwards.
            arrived.replaceAll((p, at) -> at.equals(BlockPos.ZERO) && p.distanceToSqr(climber) < 9 ? p.blockPosition() : at);
        }
        // The set of arrival blocks must be just the pillar, so all three ended on the one spot
        // with ground.
        assertEquals(Set.of(pillar), Set.copyOf(arrived.values()));
    }

    @Test
    void sliding() {
        ServerLevel level = TestWorld.overworld();
        // Water fills POS itself, so both penguins spawn inside it.
        level.setBlock(POS, Blocks.WATER.defaultBlockState(), 3);
        PenguinEntity slider = penguin(level, POS, NORMAL, null), sitter = penguin(level, POS, NORMAL, TestWorld.player(level, POS, 0));
        sitter.setOrderedToSit(true);
        level.tick();
        // One tick in water makes the free penguin slide with z speed above 0.05. The sitting
        // tamed one neither slides nor moves on z.
        assertTrue(slider.isSliding() && slider.getDeltaMovement().z > 0.05);
        assertTrue(!sitter.isSliding() && sitter.getDeltaMovement().z == 0);
    }

    @Test
    void breedingDropsAnEgg() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer player = TestWorld.player(level, POS, 0);
        PenguinEntity a = penguin(level, POS, NORMAL, null), b = penguin(level, POS, NORMAL, null);
        // Cod and salmon both count as breeding food, each putting its penguin in love.
        player.setItemInHand(HAND, new ItemStack(Items.COD));
        player.interactOn(a, HAND);
        player.setItemInHand(HAND, new ItemStack(Items.SALMON));
        player.interactOn(b, HAND);
        assertTrue(a.isInLove() && b.isInLove());
        // Breeding called directly must drop one penguin egg item within 2 blocks and play the
        // chicken egg sound. It must add no baby penguin, leaving two. It must clear love and give
        // both parents an age of 6000.
        a.spawnChildFromBreeding(level, b);
        AABB box = new AABB(POS).inflate(2);
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, box);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getItem().is(ModItems.PENGUIN_EGG.get()) && sounds(level).contains(SoundEvents.CHICKEN_EGG));
        assertTrue(a.getAge() == 6000 && b.getAge() == 6000 && !a.isInLove() && !b.isInLove());
        assertEquals(2, level.getEntitiesOfClass(PenguinEntity.class, box).size());
    }

    @Test
    void penguinEggHatchesByPlace() {
        ServerLevel overworld = TestWorld.overworld();
        // Nether and End give NETHER and END. In the overworld, y -5 gives SKULK and y 64 NORMAL.
        // The cherry grove, blossom and snowy slopes biomes give CHERRY, CHERRY and FROZEN.
        assertEquals(NETHER, hatch(overworld.getServer().getLevel(Level.NETHER), 64));
        assertEquals(END, hatch(overworld.getServer().getLevel(Level.END), 64));
        assertEquals(SKULK, hatch(overworld, -5));
        assertEquals(NORMAL, hatch(overworld, 64));
        assertEquals(CHERRY, hatch(overworldOf("cherry_grove"), 64));
        assertEquals(CHERRY, hatch(overworldOf(BLOSSOMS), 64));
        assertEquals(FROZEN, hatch(overworldOf("snowy_slopes"), 64));
    }

    /**
     * Throws one of two eggs straight down (pitch 90) from a player on a stone block at y. It
     * ticks 5 times and returns the variant of the baby penguin that replaced the egg entity
     * within 4 blocks.
     */
    static PenguinVariant hatch(ServerLevel level, int y) {
        BlockPos pos = new BlockPos(0, y, 0);
        AABB box = new AABB(pos).inflate(4);
        level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, pos, 0);
        player.setXRot(90);
        player.setItemInHand(HAND, new ItemStack(ModItems.PENGUIN_EGG.get(), 2));
        player.getItemInHand(HAND).use(level, player, HAND);
        // Throwing must consume exactly one egg.
        assertEquals(1, player.getItemInHand(HAND).getCount());
        TestWorld.tick(level, 5);
        // No egg entity may remain after 5 ticks, so hatching finishes within that time.
        assertTrue(level.getEntitiesOfClass(PenguinEggEntity.class, box).isEmpty());
        PenguinEntity baby = level.getEntitiesOfClass(PenguinEntity.class, box).get(0);
        assertTrue(baby.isBaby());
        return baby.getVariant();
    }

    @Test
    void frozenMakesBlueIceNearWater() {
        ServerLevel level = TestWorld.overworld();
        floor(level, POS, Blocks.STONE);
        SimpleContainer chest = chestBeside(level, FROZEN);
        chest.setItem(0, new ItemStack(Items.SNOWBALL, 2));
        // With no water in reach, 60 ticks pass without the snowballs being touched.
        TestWorld.tick(level, 60);
        assertEquals(2, chest.getItem(0).getCount());
        // Water four blocks north of POS (z - 4).
        level.setBlock(POS.offset(0, 0, -4), Blocks.WATER.defaultBlockState(), 3);
        TestWorld.tick(level, 60);
        // The next 60 ticks turn one snowball into one blue ice in slot 1. The chest open, close
        // and glass break sounds play and snowflake particles appear.
        assertTrue(chest.getItem(0).getCount() == 1 && chest.getItem(1).is(Items.BLUE_ICE) && chest.getItem(1).getCount() == 1);
        assertTrue(sounds(level).containsAll(List.of(SoundEvents.SHULKER_BOX_OPEN, SoundEvents.SHULKER_BOX_CLOSE, SoundEvents.GLASS_BREAK))
                && level.particles.stream().anyMatch(p -> p[0] == ParticleTypes.SNOWFLAKE));
    }

    @Test
    void cherryBlossomsOneCellPerStackOf32() {
        ServerLevel level = TestWorld.overworld();
        floor(level, POS, Blocks.GRASS_BLOCK);
        SimpleContainer chest = chestBeside(level, CHERRY);
        // The block directly above the chest.
        level.setBlock(POS.offset(2, 1, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        // Two stacks of 20, neither reaching 32, so 80 ticks pass without the chest being opened.
        chest.setItem(0, new ItemStack(Items.ROTTEN_FLESH, 20));
        chest.setItem(1, new ItemStack(Items.ROTTEN_FLESH, 20));
        TestWorld.tick(level, 80);
        assertFalse(sounds(level).contains(SoundEvents.SHULKER_BOX_OPEN));
        // Slot 1 grows to 40, the only stack of 32 or more. Taking 32 from it leaves counts 20 and
        // 8.
        chest.getItem(1).grow(20);
        TestWorld.tick(level, 80);
        assertEquals(List.of(20, 8), List.of(chest.getItem(0).getCount(), chest.getItem(1).getCount()));
        int blossoms = 0, petals = 0;
        // Scans a 25 by 17 by 25 box centred on POS.
        for (BlockPos p : BlockPos.betweenClosed(POS.offset(-12, -8, -12), POS.offset(12, 8, 12))) {
            if (level.getBiome(p).unwrapKey().get().location().getPath().equals("frozen_blossoms")) blossoms++;
            if (level.getBlockState(p).is(Blocks.PINK_PETALS)) petals++;
        }
        // That one conversion turns exactly 64 positions into the frozen_blossoms biome and places
        // exactly one pink petals block.
        assertEquals(List.of(64, 1), List.of(blossoms, petals));
        // The change must reach the player as a section blocks update packet.
        assertTrue(level.players().get(0).connection.sent.stream().anyMatch(ClientboundSectionBlocksUpdatePacket.class::isInstance));
    }

    @Test
    void netherHopsNearDebris() {
        ServerLevel level = TestWorld.overworld().getServer().getLevel(Level.NETHER);
        BlockPos far = POS.offset(40, 0, 0);
        floor(level, POS, Blocks.STONE);
        floor(level, far, Blocks.STONE);
        level.setBlock(POS.below(), Blocks.ANCIENT_DEBRIS.defaultBlockState(), 3);
        // Each penguin has its own owner. Only the hopper stands on ancient debris; the idle one
        // is 40 blocks east on plain stone.
        PenguinEntity hopper = penguin(level, POS, NETHER, TestWorld.player(level, POS, 0)), idle = penguin(level, far, NETHER, TestWorld.player(level, far, 0));
        TestWorld.tick(level, 24);
        // After 24 ticks the hopper rises faster than 0.1 while the idle one has negative vertical
        // speed. The hop also plays the amethyst hit sound and makes lava particles.
        assertTrue(hopper.getDeltaMovement().y > 0.1 && idle.getDeltaMovement().y < 0);
        assertTrue(sounds(level).contains(SoundEvents.AMETHYST_BLOCK_HIT) && level.particles.stream().anyMatch(p -> p[0] == ParticleTypes.LAVA));
    }

    @Test
    void endAnchorAndPearlTeleport() {
        ServerLevel overworld = TestWorld.overworld(), nether = overworld.getServer().getLevel(Level.NETHER);
        ServerPlayer owner = TestWorld.player(nether, POS, 0);
        // loaded is an overworld penguin not yet in any level; it later takes the saved state,
        // which shows the anchor survives save and load.
        PenguinEntity penguin = penguin(nether, POS, END, owner), loaded = ModEntities.PENGUIN.get().create(overworld);
        ItemStack pearl = new ItemStack(Items.ENDER_PEARL);
        // Sneaking stays on for all the owner's clicks.
        owner.setShiftKeyDown(true);
        owner.setItemInHand(HAND, pearl);
        // A pearl on an unmarked penguin sends the red no-location message. The following sneaking
        // empty-hand click marks the anchor, and the two messages must arrive in that order.
        owner.interactOn(penguin, HAND);
        owner.setItemInHand(HAND, ItemStack.EMPTY);
        owner.interactOn(penguin, HAND);
        assertEquals(List.of("No location marked yet! Sneak + Right-Click to set an anchor.", "Teleport location marked!"), owner.messages.stream().map(Component::getString).toList());
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.RED), owner.messages.get(0).getStyle().getColor());
        // Copies the saved state, anchor included, into loaded and puts it in the overworld at
        // 100, 64, 100 next to the owner.
        loaded.load(penguin.saveWithoutId(new CompoundTag()));
        penguin.discard();
        loaded.moveTo(100, 64, 100, 0, 0);
        overworld.addFreshEntity(loaded);
        owner.teleportTo(overworld, 100, 64, 100, Set.of(), 0, 0);
        owner.setItemInHand(HAND, pearl);
        // A pearl used on the reloaded penguin sends the owner back to the nether, one block above
        // POS. The old entity is removed and an END penguin appears at the same spot.
        owner.interactOn(loaded, HAND);
        assertTrue(owner.level() == nether && owner.blockPosition().equals(POS.above()) && loaded.isRemoved());
        assertEquals(END, nether.getEntitiesOfClass(PenguinEntity.class, new AABB(POS.above())).get(0).getVariant());
    }

    @Test
    void skulkRadar() {
        ServerLevel level = TestWorld.overworld();
        ServerPlayer owner = TestWorld.player(level, POS, 0);
        PenguinEntity penguin = penguin(level, POS, SKULK, owner);
        owner.setShiftKeyDown(true);
        // A sneaking empty-hand click by the owner broadcasts entity event 62 for the penguin.
        owner.interactOn(penguin, HAND);
        assertTrue(level.entityEvents.stream().anyMatch(e -> e[0] == penguin && (byte) e[1] == 62));
        // The client half runs on a separate ClientLevel with its own penguin, which receives the
        // same event directly.
        ClientLevel client = new ClientLevel();
        PenguinEntity seen = ModEntities.PENGUIN.get().create(client);
        seen.moveTo(0.5, 64, 0.5, 0, 0);
        // Only the diamond ore at 16, 0, -16 must be highlighted; the iron ore at 17, 0, 0 must
        // not.
        BlockPos ore = POS.offset(16, 0, -16);
        client.setBlock(ore, Blocks.DIAMOND_ORE.defaultBlockState(), 3);
        client.setBlock(POS.offset(17, 0, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
        ClientRadarRenderer.HIGHLIGHTED_ORES.clear();
        seen.handleEntityEvent((byte) 62);
        client.tick();
        // The diamond ore is the only entry, stored with the value 139.
        assertEquals(Map.of(ore, 139), ClientRadarRenderer.HIGHLIGHTED_ORES);
        // Rendering draws 24 line vertices relative to the camera at y 64. They include the ore's
        // lower corner (16, 0, -16) and its opposite corner (17, 1, -15).
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), new Camera(new Vec3(0, 64, 0))));
        List<Vector3f> lines = Minecraft.getInstance().renderBuffers().bufferSource().drawn.get(RenderType.lines());
        assertEquals(24, lines.size());
        assertTrue(lines.contains(new Vector3f(16, 0, -16)) && lines.contains(new Vector3f(17, 1, -15)));
        // After 139 client ticks the map is empty again.
        TestWorld.tick(client, 139);
        assertTrue(ClientRadarRenderer.HIGHLIGHTED_ORES.isEmpty());
    }

    @Test
    void normalGivesWetOwnerConduitPower() {
        ServerLevel level = TestWorld.overworld();
        BlockPos dry = POS.offset(100, 0, 0);
        floor(level, POS, Blocks.STONE);
        floor(level, dry, Blocks.STONE);
        level.setBlock(POS, Blocks.WATER.defaultBlockState(), 3);
        // owner and other stand in the water at POS; dryOwner stands on dry stone 100 blocks east.
        ServerPlayer owner = TestWorld.player(level, POS, 0), other = TestWorld.player(level, POS, 0), dryOwner = TestWorld.player(level, dry, 0);
        penguin(level, POS.offset(3, 0, 0), NORMAL, owner);
        penguin(level, POS.offset(-3, 0, 0), FROZEN, other);
        penguin(level, dry.offset(3, 0, 0), NORMAL, dryOwner);
        // After 20 ticks only the wet owner of a NORMAL penguin has conduit power, with 260 ticks
        // left. The owner of a FROZEN penguin and the dry owner have none.
        TestWorld.tick(level, 20);
        assertEquals(260, owner.getEffect(MobEffects.CONDUIT_POWER).getDuration());
        assertTrue(other.getEffect(MobEffects.CONDUIT_POWER) == null && dryOwner.getEffect(MobEffects.CONDUIT_POWER) == null);
        // Rain then counts as wet, so the dry owner gains the effect too.
        level.raining = true;
        TestWorld.tick(level, 20);
        assertNotNull(dryOwner.getEffect(MobEffects.CONDUIT_POWER));
    }
}
