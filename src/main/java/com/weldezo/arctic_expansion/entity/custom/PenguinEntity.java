/*
 * Defines a tameable amphibious penguin mob whose behavior is chosen by a synced variant id. Each
 * tick, aiStep runs the variant jobs on the server. Cherry penguins spend rotten flesh from a
 * nearby Frost Chest to turn a biome cell into frozen blossoms. Frozen penguins turn snowballs
 * into blue ice when water is near, and nether penguins hop when ancient debris is near; clients
 * spawn cosmetic particles. mobInteract handles taming with legendary ice cream, the sit toggle,
 * marking and teleporting to an anchor for the END variant, and entity event 62 for the SKULK
 * variant, which clients answer in handleEntityEvent by highlighting ores. Synced entity data
 * carries the variant, sliding, anchor and debris flags, and the save methods store the variant
 * and anchor.
 */
package com.weldezo.arctic_expansion.entity.custom;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.entity.custom.goals.PenguinFollowOwnerGoal;
import com.weldezo.arctic_expansion.entity.custom.goals.PenguinSlideGoal;
import com.weldezo.arctic_expansion.items.ModItems;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;

import it.unimi.dsi.fastutil.shorts.ShortSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSectionBlocksUpdatePacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.Tags;

import org.checkerframework.checker.nullness.qual.NonNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends TamableAnimal for owner, sitting and taming state, and implements GeoEntity so GeckoLib
 * drives the model through registerControllers and the instance cache. Breeding drops an egg item
 * instead of producing a baby mob.
 */
public class PenguinEntity extends TamableAnimal implements GeoEntity {

    /**
     * Whether an END anchor has been marked; the teleport branch and addAdditionalSaveData check
     * this flag before they use ANCHOR_POS or ANCHOR_DIMENSION.
     */
    private static final EntityDataAccessor<Boolean> HAS_ANCHOR =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Block the END variant marked as its anchor; the teleport lands one block above it. It stays
     * at BlockPos.ZERO until an anchor is set or loaded.
     */
    private static final EntityDataAccessor<BlockPos> ANCHOR_POS =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BLOCK_POS);
    /**
     * Dimension id as text, taken from the level's dimension location when marking; an empty value
     * makes the teleport use the penguin's current dimension.
     */
    private static final EntityDataAccessor<String> ANCHOR_DIMENSION =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.STRING);

    /**
     * Integer id of the PenguinVariant, mapped back to a variant by PenguinVariant.byId in
     * getVariant.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT_ID =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.INT);

    /**
     * Result of the ancient debris scan for tame NETHER penguins, refreshed every 20 ticks and
     * read by the hop check on later ticks, so the cube is not scanned every tick.
     */
    private static final EntityDataAccessor<Boolean> ANCIENT_DEBRIS_NEARBY =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * GeckoLib animation state for this instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Read by the animation controller, which plays the slide clip while it is true.
     */
    private static final EntityDataAccessor<Boolean> SLIDING =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Every accessor declared above needs a default defined here, or reading it fails at runtime.
     * The variant starts as NORMAL, and the anchor starts at ZERO with no flag and no dimension.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SLIDING, false);
        builder.define(ANCHOR_DIMENSION, "");
        builder.define(DATA_VARIANT_ID, PenguinVariant.NORMAL.getId());
        builder.define(HAS_ANCHOR, false);
        builder.define(ANCIENT_DEBRIS_NEARBY, false);
        builder.define(ANCHOR_POS, BlockPos.ZERO);
    }

    /**
     * Scans a 5 by 3 by 5 box around the penguin (75 positions, one block up and down) and returns
     * the first Frost Chest in iteration order, or null. immutable() is needed because
     * betweenClosed reuses one mutable position on each step.
     */
    private BlockPos findNearbyFrostChest(Level level) {
        for (BlockPos pos : BlockPos.betweenClosed(
                this.blockPosition().offset(-2, -1, -2),
                this.blockPosition().offset(2, 1, 2))) {
            var be = level.getBlockEntity(pos);
            if (be instanceof FrostChestEntity) {
                return pos.immutable();
            }
        }
        return null;
    }

    /**
     * Rotten flesh spent per cherry conversion; all of it must come from a single slot.
     */
    private static final int RECYCLE_COST = 32;
    /**
     * Horizontal radius of the cherry target search; with the fixed vertical span of 4 the box is
     * 17 by 9 by 17 blocks.
     */
    private static final int MAX_RADIUS = 8;

    /**
     * Collects each position in the box whose biome key is present and is not frozen blossoms,
     * then picks one at random. With radius 8 that is 17 × 9 × 17 = 2601 biome lookups per call.
     * The result is null only when no position qualifies.
     */
    private BlockPos findConversionTarget(ServerLevel level, BlockPos center, int radius) {
        List<BlockPos> potentialTargets = new ArrayList<>();

        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -4, -radius), center.offset(radius, 4, radius))) {
            // 1. Get the key of the biome at this specific block position
            ResourceLocation currentBiome = level.getBiome(pos).unwrapKey()
                    .map(key -> key.location()).orElse(null);

            // 2. Ensure the biome actually exists and is not already our Frozen Blossoms
            if (currentBiome != null && !currentBiome.toString().equals("teatms_arctic_expansion:frozen_blossoms")) {
                // Any other biome works! Add it to our list of valid targets.
                potentialTargets.add(pos.immutable());
            }
        }

        if (!potentialTargets.isEmpty()) {
            // Pick a random valid location from our list of "other" biomes
            return potentialTargets.get(this.random.nextInt(potentialTargets.size()));
        }

        return null;
    }

    /**
     * Called from aiStep every tick, but works only on every 80th tick (four seconds) for a tame,
     * sitting CHERRY penguin on the server. The guards run in this order so nothing is spent until
     * a chest, a flesh slot and a target have all been found.
     */
    private void tryCherryConvert() {
        // Guard 1: Is this the right penguin and state right now?
        if (this.getVariant() != PenguinVariant.CHERRY || !this.isOrderedToSit() || this.tickCount % 80 != 0 || !this.isTame() || this.level().isClientSide()) {
            return;
        }

        // The pattern match yields the ServerLevel needed for block entities, the biome registry
        // and packets.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        // Guard 2: Find a chest
        BlockPos chestPos = this.findNearbyFrostChest(serverLevel);
        // Reads the block entity again at the found position to get the typed FrostChestEntity and
        // its inventory.
        if (chestPos == null || !(serverLevel.getBlockEntity(chestPos) instanceof FrostChestEntity container)) {
            return;
        }

        var chestInv = container.inventory;

        // Guard 3: Sufficient Rotten Flesh?
        int fleshSlot = -1;
        // Only one slot holding at least 32 counts. Two slots of 20 each leave fleshSlot at -1 and
        // stop the conversion.
        for (int i = 0; i < chestInv.getContainerSize(); i++) {
            ItemStack stack = chestInv.getItem(i);
            if (!stack.isEmpty() && stack.is(Items.ROTTEN_FLESH) && stack.getCount() >= RECYCLE_COST) {
                fleshSlot = i;
                break;
            }
        }
        // This return comes before the chest is opened, so nothing has to be closed here.
        if (fleshSlot == -1) return;

        // Trigger Golem visuals now that enough flesh is present
        container.triggerGolemOpen(true);

        // Guard 4: Valid target location?
        BlockPos targetPos = findConversionTarget(serverLevel, this.blockPosition(), MAX_RADIUS);
        // The golem visual was already switched on just above, so this exit still has to schedule
        // the close.
        if (targetPos == null) {
            // Even if no target, ensure we close the chest so it doesn't spin forever
            serverLevel.getServer().executeIfPossible(() -> {
                // The chest is looked up again when the task runs; if the block entity there is
                // gone or of another type, nothing happens.
                var be = serverLevel.getBlockEntity(chestPos);
                if (be instanceof FrostChestEntity c) c.triggerGolemOpen(false);
            });
            return;
        }

        // --- EXECUTION PHASE ---

        // Consume the rotten flesh
        chestInv.getItem(fleshSlot).shrink(RECYCLE_COST);
        // Marks the chest changed so the smaller flesh stack is saved.
        container.setChanged();

        // Change Biome
        Holder<Biome> frozenBlossomsHolder = serverLevel.registryAccess()
            .registryOrThrow(Registries.BIOME)
            .getHolderOrThrow(ResourceKey.create(
                Registries.BIOME, 
                ResourceLocation.parse("teatms_arctic_expansion:frozen_blossoms")
        ));

        // changeBiomeAt edits one 4×4×4 biome cell in the section holding targetPos.
        // resendBiomesForChunks then sends that chunk's biome data to clients so they show the new
        // biome.
        changeBiomeAt(serverLevel, targetPos, frozenBlossomsHolder);
        serverLevel.getChunkSource().chunkMap.resendBiomesForChunks(List.of(serverLevel.getChunk(targetPos)));

        // Petal placement on grass
        BlockPos surfacePos = serverLevel.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, targetPos);
        // The MOTION_BLOCKING heightmap gives the first position above the top blocking block, so
        // the block below it is the ground checked for grass.
        BlockPos grassPos = surfacePos.below();
        BlockState groundState = serverLevel.getBlockState(grassPos);

        // Petals are placed only on grass with air above it; the biome change has already happened
        // either way.
        if (groundState.is(Blocks.GRASS_BLOCK) && serverLevel.isEmptyBlock(surfacePos)) {
            serverLevel.setBlockAndUpdate(surfacePos, Blocks.PINK_PETALS.defaultBlockState());
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.PINK_PETALS_PLACE, SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        // Feedback & Close Chest
        serverLevel.playSound(null, this.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0f, 1.2f);
        // Fifteen cherry leaf particles burst just above the target block, centered on it by the
        // 0.5 offsets.
        serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES,
                targetPos.getX() + 0.5, targetPos.getY() + 1.2, targetPos.getZ() + 0.5,
                15, 0.4, 0.2, 0.4, 0.05);

        // Use a server-side task to close the chest
        serverLevel.getServer().executeIfPossible(() -> {
            var be = serverLevel.getBlockEntity(chestPos);
            if (be instanceof FrostChestEntity c) c.triggerGolemOpen(false);
        });
    }

    /**
     * Biomes are stored at quarter resolution, four by four by four cells per 16-block section, so
     * one call changes the whole 4×4×4 block cell that contains pos, not a single block.
     */
    public static void changeBiomeAt(ServerLevel level, BlockPos pos, Holder<Biome> newBiome) {
        LevelChunk chunk = level.getChunkAt(pos);
        // The section index comes from Y. A position outside the world's height gives an index
        // outside the array, and the method does nothing.
        int sectionIndex = chunk.getSectionIndex(pos.getY());

        if (sectionIndex >= 0 && sectionIndex < chunk.getSections().length) {
            LevelChunkSection section = chunk.getSection(sectionIndex);
            // A null section is left untouched.
            if (section == null) return;

            // Local cell coordinates: shifting by 2 divides by four, and masking with 3 keeps 0 to
            // 3. For x = 37, 37 >> 2 = 9 and 9 & 3 = 1. For x = -1, the arithmetic shift gives -1
            // and -1 & 3 = 3, the last cell of its section.
            int biomeX = (pos.getX() >> 2) & 3;
            int biomeY = (pos.getY() >> 2) & 3;
            int biomeZ = (pos.getZ() >> 2) & 3;

            // The section's biome container is private, so reflection reads it. The field named
            // biomes is tried first, and the second name is used when no field named biomes is
            // declared.
            try {
                Field biomesField;
                try {
                    biomesField = LevelChunkSection.class.getDeclaredField("biomes");
                } catch (NoSuchFieldException e) {
                    biomesField = LevelChunkSection.class.getDeclaredField("f_283894_");
                }

                // setAccessible lifts the private access check before get reads the field.
                biomesField.setAccessible(true);
                Object rawContainer = biomesField.get(section);

                // If the field holds anything other than a PalettedContainer, nothing is written,
                // but the chunk is still marked unsaved and the packets are still sent below.
                if (rawContainer instanceof PalettedContainer<?> mutableBiomes) {
                    @SuppressWarnings("unchecked")
                    PalettedContainer<Holder<Biome>> biomeContainer = (PalettedContainer<Holder<Biome>>) mutableBiomes;
                    biomeContainer.set(biomeX, biomeY, biomeZ, newBiome);
                }
            } catch (Exception e) {
                // Any reflection failure prints the stack trace and returns, so the chunk is not
                // marked unsaved and no packets are sent.
                e.printStackTrace();
                return;
            }

            // Without this flag the changed biome would not be written when the chunk saves.
            chunk.setUnsaved(true);

            // Tell the players tracking this chunk that the whole
            // 16x16x16 section "has changed".
            level.getChunkSource().chunkMap.getPlayers(chunk.getPos(), false).forEach(player -> {
                // The packet carries the section and a set holding one packed local position, 0,
                // and it goes to every player tracking the chunk.
                player.connection.send(new ClientboundSectionBlocksUpdatePacket(
                        SectionPos.of(pos),
                        ShortSet.of((short)0),
                        section
                ));
            });

            // Also send a regular block update for the position
            level.sendBlockUpdated(pos, level.getBlockState(pos), level.getBlockState(pos), Block.UPDATE_ALL);
        }
    }

    /**
     * Checks a full cube of side 2r + 1 for ancient debris and stops at the first hit. With radius
     * 8 that is up to 17³ = 4913 block reads, which is why aiStep calls it only every 20 ticks.
     */
    private boolean checkDebrisInRadius(Level level, BlockPos center, int radius) {
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius), center.offset(radius, radius, radius))) {
            if (level.getBlockState(pos).is(Blocks.ANCIENT_DEBRIS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first water source in a box of radius r horizontally and two blocks up and down,
     * or null; isSource skips flowing water. Radius 4 covers 9 × 5 × 9 = 405 positions.
     */
    private BlockPos findNearbyWaterSource(Level level, BlockPos center, int radius) {
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -2, -radius),
                center.offset(radius, 2, radius))) {

            BlockState state = level.getBlockState(pos);

            // Check if it's water and specifically a "Source" block
            if (state.is(Blocks.WATER) && state.getFluidState().isSource()) {
                return pos.immutable();
            }
        }
        return null;
    }

    /**
     * Runs every tick on both sides after the inherited step. Tick-modulo checks space out the
     * server work: cherry every 80 ticks, frozen every 60, the nether scan every 20 and the hop
     * every 8. Client work is random particle spawning.
     */
    @Override
    public void aiStep() {
        super.aiStep();

        this.tryCherryConvert();

        // Frozen job: a tame, sitting FROZEN penguin with a Frost Chest and a water source nearby
        // turns one snowball into one blue ice every three seconds.
        if (this.getVariant() == PenguinVariant.FROZEN && this.isOrderedToSit() &&
                this.tickCount % 60 == 0 && this.isTame() && !this.level().isClientSide()) {

            if (!(this.level() instanceof ServerLevel serverLevel)) return;

            BlockPos chestPos = this.findNearbyFrostChest(serverLevel);
            if (chestPos == null || !(serverLevel.getBlockEntity(chestPos) instanceof FrostChestEntity container)) return;

            var inventory = container.inventory;
            Item catalystItem = Items.SNOWBALL;
            int catalystCost = 1;

            int catalystSlot = -1;
            int targetOutputSlot = -1;
            ItemStack existingOutputStack = ItemStack.EMPTY;

            // One pass finds the first snowball slot and the first usable output slot, which is
            // either empty or a blue ice stack below max size, whichever comes first. Example:
            // snowballs in slot 0, an empty slot 1 and blue ice ×10 in slot 2 choose slot 1, where
            // a new stack starts.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.getItem(i);

                // Find Snowball
                if (catalystSlot == -1 && !stack.isEmpty() && stack.is(catalystItem) && stack.getCount() >= catalystCost) {
                    catalystSlot = i;
                }

                // Find Output (Empty slot or existing Blue Ice stack)
                if (targetOutputSlot == -1) {
                    if (stack.isEmpty()) {
                        targetOutputSlot = i;
                    } else if (stack.is(Items.BLUE_ICE) && stack.getCount() < stack.getMaxStackSize()) {
                        targetOutputSlot = i;
                        // Keeping the stack lets the produce step grow it in place. An empty
                        // existingOutputStack means a new stack has to be put in the slot.
                        existingOutputStack = stack;
                    }
                }
            }

            // --- NEARBY WATER CHECK ---
            BlockPos waterPos = this.findNearbyWaterSource(serverLevel, this.blockPosition(), 4);

            // All three are required: a snowball, room for blue ice, and a water source within
            // four blocks horizontally and two vertically. The water itself is not used up.
            if (catalystSlot != -1 && targetOutputSlot != -1 && waterPos != null) {

                // The chest opens only here, after every check has passed, and no exit follows
                // before the close is scheduled.
                container.triggerGolemOpen(true);

                // Consume Snowball
                inventory.getItem(catalystSlot).shrink(catalystCost);

                // Produce Blue Ice
                if (existingOutputStack.isEmpty()) {
                    // A new stack of one goes into the empty slot found in the scan.
                    inventory.setItem(targetOutputSlot, new ItemStack(Items.BLUE_ICE, 1));
                } else {
                    // Adds one to the blue ice stack found below its max size, so it cannot
                    // overflow.
                    existingOutputStack.grow(1);
                }

                // Marks the chest changed so both the smaller snowball stack and the new blue ice
                // are saved.
                container.setChanged();

                // --- CLOSE THE CHEST ---
                // Schedule a server task that sets the state back to false.
                serverLevel.getServer().executeIfPossible(() -> {
                    var be = serverLevel.getBlockEntity(chestPos);
                    if (be instanceof FrostChestEntity c) {
                        c.triggerGolemOpen(false);
                    }
                });

                // Using chestPos for location keeps the sound at the chest
                serverLevel.playSound(null, chestPos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS, 0.6f, 1.2f);
                // Twelve snowflake particles rise from just above the chest block.
                serverLevel.sendParticles(ParticleTypes.SNOWFLAKE,
                        chestPos.getX() + 0.5, chestPos.getY() + 1.0, chestPos.getZ() + 0.5,
                        12, 0.2, 0.3, 0.2, 0.02);
            }
        }

        // --- SERVER-SIDE LOGIC (Debris Check & Hopping) ---
        if (this.getVariant() == PenguinVariant.NETHER && this.isTame() && !this.level().isClientSide()) {
            // Unlike the two chest jobs, this one does not require sitting: any tame NETHER
            // penguin scans and hops.
            if (this.level() instanceof ServerLevel serverLevel) {

                // 1. UPDATE STATUS (Every 1 second)
                if (this.tickCount % 20 == 0) {
                    // The result goes into synced data, and the hop check below reads it on each
                    // later tick until the next scan.
                    boolean isDebrisNearby = checkDebrisInRadius(serverLevel, this.blockPosition(), 8);
                    this.entityData.set(ANCIENT_DEBRIS_NEARBY, isDebrisNearby);
                }

                // 2. HOPPING LOGIC (Trigger every 0.4s only if debris is nearby)
                if (this.entityData.get(ANCIENT_DEBRIS_NEARBY) && this.onGround() && this.tickCount % 8 == 0) {
                    // Adds 0.25 upward velocity on ticks that are multiples of 8 while the penguin
                    // stands on ground, so at most two and a half hops a second. hasImpulse marks
                    // the velocity change so it is sent to clients.
                    this.setDeltaMovement(this.getDeltaMovement().add(0, 0.25, 0));
                    this.hasImpulse = true;

                    // SUCCESS FEEDBACK
                    serverLevel.playSound(null, this.blockPosition(), SoundEvents.AMETHYST_BLOCK_HIT, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    // Four motionless lava particles at the penguin's feet.
                    serverLevel.sendParticles(ParticleTypes.LAVA, this.getX(), this.getY(), this.getZ(), 4, 0.2, 0, 0.2, 0.0);
                }
            }
        }

        // Client only: with a 0.15 chance each tick, about three leaves a second appear at random
        // points within the penguin's width and height.
        if (this.level().isClientSide() && this.getVariant() == PenguinVariant.CHERRY) {
            // 15% chance each tick to spawn a leaf
            if (this.random.nextFloat() < 0.15f) {
                double x = this.getRandomX(0.6D); // Spawns within the width of the penguin
                double y = this.getY() + random.nextDouble() * this.getBbHeight();
                double z = this.getRandomZ(0.6D);

                // Using CHERRY_LEAVES with a slight downward drift
                // Parameters: particle type, x, y, z, x-motion, y-motion, z-motion
                this.level().addParticle(ParticleTypes.CHERRY_LEAVES, x, y, z, 0.0D, -0.02D, 0.0D);
            }
        }

        // Same 0.15 chance per tick as the cherry leaves, with a slower fall of 0.01 per tick.
        if (this.level().isClientSide() && this.getVariant() == PenguinVariant.FROZEN) {
            // 15% chance each tick to spawn snow
            if (this.random.nextFloat() < 0.15f) {
                double x = this.getRandomX(0.6D);
                // Spawn somewhere along its body height
                double y = this.getY() + random.nextDouble() * this.getBbHeight();
                double z = this.getRandomZ(0.6D);

                // SNOWFLAKE particles are light and drift like snow
                this.level().addParticle(ParticleTypes.SNOWFLAKE, x, y, z, 0.0D, -0.01D, 0.0D);
            }
        }
    }

    /**
     * Amphibious navigation lets paths cross both land and water. A zero water malus makes water
     * cost the same as open ground, so the pathfinder does not steer around it.
     */
    public PenguinEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        this.navigation = new AmphibiousPathNavigation(this, level);
        this.setPathfindingMalus(PathType.WATER, 0.0f);
        this.moveControl = new MoveControl(this);
    }

    /**
     * Reads the synced id, so on the client rendering and the particle code see the variant the
     * server set.
     */
    public PenguinVariant getVariant() {
        return PenguinVariant.byId(this.entityData.get(DATA_VARIANT_ID));
    }

    /**
     * Writing the id on the server sends the new variant to tracking clients.
     */
    public void setVariant(PenguinVariant variant) {
        this.entityData.set(DATA_VARIANT_ID, variant.getId());
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.PENGUIN_AMBIENT.get();
    }

    @Override
    protected float getSoundVolume() {
        return 0.5F;
    }

    /**
     * Each float is in [0, 1), so their difference times 0.2 lies between -0.2 and 0.2. Babies
     * speak at pitch 1.3 to 1.7, adults at 0.8 to 1.2.
     */
    @Override
    public float getVoicePitch() {
        if(this.isBaby()){
            return  ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F) + 1.5F;
        }
        return ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F) + 1f;
    }

    /**
     * Air is read before the inherited tick and written back after it while the penguin is alive
     * in water or a bubble column. The supply therefore ends each underwater tick where it
     * started, and the penguin does not drown; out of water the normal refill runs.
     */
    @Override
    public void baseTick() {
        int airSupply = this.getAirSupply();
        super.baseTick();
        if (this.isAlive() && this.isInWaterOrBubble()) {
            this.setAirSupply(airSupply);
        }
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // A tamed penguin that is not in the sitting pose ignores every damage source but the void
        // and the kill command. Only sitting or untamed penguins take other damage.
        if (this.isTame() && !this.isInSittingPose() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return true;
        }
        // Nether Species Logic
        if (this.getVariant() == PenguinVariant.NETHER) {
            if (source.is(DamageTypeTags.IS_FIRE) || source.is(DamageTypeTags.IS_EXPLOSION)) {
                return true; // No damage from fire/lava/explosions
            }
        }

        // All other cases fall back to the inherited invulnerability rules.
        return super.isInvulnerableTo(source);
    }

    /**
     * Stored in synced data so the client-side animation controller sees the value.
     */
    public void setSliding(boolean sliding) {
        this.entityData.set(SLIDING, sliding);
    }

    public boolean isSliding() {
        return this.entityData.get(SLIDING);
    }

    /**
     * GeckoLib runs this predicate each animation tick, with a 10-tick transition between clips,
     * and the first matching rule wins. Speed is reset to 1 at the start so the doubled speed of
     * the waddle or fidget does not carry over into slide or idle.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 10, event -> {
            event.getController().setAnimationSpeed(1);
            // 1. Sliding
            if (this.isSliding() || this.isInWater() || this.isSwimming()) {
                return event.setAndContinue(RawAnimation.begin().thenPlay("slide"));
            }

            // 2. Waddling
            if (event.isMoving()) {
                event.getController().setAnimationSpeed(2);
                return event.setAndContinue(RawAnimation.begin().thenLoop("waddle"));
            }

            // 3. Idle Fidgets
            // Using nextInt(200) < 5 gives roughly a 2.5% chance every tick
            if (this.random.nextInt(200) < 5) {
                event.getController().setAnimationSpeed(2);
                return event.setAndContinue(RawAnimation.begin().thenPlay("idle_shake"));
            }

            // 4. Default Idle
            return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Lower priority numbers are preferred. The sit goal at 0 takes the movement control, so
     * moving goals pause while the penguin sits, and several goals also refuse to start while it
     * is ordered to sit. The target goals make nearby cod or salmon melee targets, which the
     * priority-1 attack goal chases at speed 1.2.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new PenguinFollowOwnerGoal(this, 1.0D, 5.0F, 2.0F));
        this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
        // Attack Logic: only while not ordered to sit
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isOrderedToSit() && super.canUse();
            }
        });
        // Panics at speed 1.25, but only for damage types in the environmental causes tag.
        this.goalSelector.addGoal(1, new TamableAnimal.TamableAnimalPanicGoal(this, 1.25D, DamageTypeTags.PANIC_ENVIRONMENTAL_CAUSES));
        this.goalSelector.addGoal(2, new PenguinSlideGoal(this) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isOrderedToSit() && super.canUse();
            }
        });

        // BreedGoal(penguin, speedModifier)
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));

        // TemptGoal(penguin, speedModifier, tempting item predicate, scary?)
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.25D, (itemStack) -> itemStack.is(Items.COD), false));
        // Cod and salmon tempt through separate goals; they are also the breeding food checked in
        // isFood.
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.25D, (itemStack) -> itemStack.is(Items.SALMON), false));

        // FollowParentGoal(penguin, speedModifier)
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.25D));
        
        this.goalSelector.addGoal(6, new RandomStrollGoal(this, 1.0D) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isOrderedToSit() && super.canUse();
            }
        });
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // The two false arguments mean a fish is targeted without needing line of sight or a
        // reachable path, within the follow range attribute.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<Cod>(this, Cod.class, false, false) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isOrderedToSit() && super.canUse();
            }
        });
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<Salmon>(this, Salmon.class, false, false) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isOrderedToSit() && super.canUse();
            }
        });
    }

    /**
     * Allows a spawn when the block below carries any of four vanilla tags: fox, goat, animal or
     * the polar bear alternate tag. Nothing else, such as light level, is checked here.
     */
    public static boolean checkPenguinSpawnRules(EntityType<? extends Animal> animal, LevelAccessor level, MobSpawnType mobSpawnType, BlockPos pos, RandomSource random) {
        return level.getBlockState(pos.below()).is(BlockTags.FOXES_SPAWNABLE_ON) || level.getBlockState(pos.below()).is(BlockTags.GOATS_SPAWNABLE_ON) || level.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON) || level.getBlockState(pos.below()).is(BlockTags.POLAR_BEARS_SPAWNABLE_ON_ALTERNATE);
    }

    /**
     * The default Mob check also rejects liquid inside the bounding box. Using only isUnobstructed
     * drops that test, so penguins can spawn in water.
     */
    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        return level.isUnobstructed(this);
    }

    /**
     * Branches are tried in order: taming, END teleport, owner crouch actions, sit toggle, then
     * the inherited handler. Cod and salmon are kept out of every branch so they reach
     * super.mobInteract, where the inherited Animal code feeds them for breeding.
     */
    @Override
    public @NonNull InteractionResult mobInteract(@NonNull Player player, @NonNull InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // Taming Logic
        if (itemStack.is(ModItems.LEGENDARY_ICE_CREAM.get()) && !this.isTame() && !itemStack.is(Items.COD) && !itemStack.is(Items.SALMON)) {
            if (!this.level().isClientSide()) {
                itemStack.consume(1, player);
                this.tame(player);
                this.setOrderedToSit(true);
                this.setInSittingPose(true);
                // Entity event 7 is the taming success event, which TamableAnimal shows on clients
                // as hearts.
                this.level().broadcastEntityEvent(this, (byte) 7);
            }
            // Gives SUCCESS on the client, which swings the arm, and CONSUME on the server.
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // TELEPORT LOGIC (End Variant)
        if (this.isTame() && !itemStack.is(Items.COD) && !itemStack.is(Items.SALMON) && player.isCrouching() && this.getVariant() == PenguinVariant.END) {
            // This branch checks tame, crouching, END variant and a held ender pearl, but not
            // ownership, so any player may teleport; the pearl is not consumed. With a pearl in
            // hand this branch returns before the anchor marking below, so marking needs another
            // item or an empty hand.
            if (itemStack.is(Items.ENDER_PEARL)) {

                if (this.getEntityData().get(HAS_ANCHOR)) {
                    if (!this.level().isClientSide()) {
                        BlockPos targetPos = this.getEntityData().get(ANCHOR_POS);
                        String dimString = this.getEntityData().get(ANCHOR_DIMENSION);

                        // An empty dimension string, the default before any anchor is set, keeps
                        // the current dimension.
                        ResourceKey<Level> targetDimKey = this.level().dimension();
                        if (!dimString.isEmpty()) {
                            targetDimKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dimString));
                        }
                        ServerLevel targetLevel = this.level().getServer().getLevel(targetDimKey);

                        // The anchor coordinates are used as given, with one added to Y so the
                        // player lands on top of the anchored block: anchor (10, 64, -5) gives
                        // (10.0, 65.0, -5.0).
                        double targetX = targetPos.getX();
                        double targetY = targetPos.getY() + 1.0;
                        double targetZ = targetPos.getZ();

                        // Player Teleport
                        this.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
                        // Decided before the player moves. The penguin follows only when it is
                        // standing and owned by this player.
                        boolean shouldTeleportPenguin = !this.isOrderedToSit() && isOwnedBy(player);
                        // The empty relative-movement set makes every coordinate absolute; the
                        // player keeps their yaw and pitch.
                        player.teleportTo(targetLevel, targetX, targetY, targetZ, Set.of(), player.getYRot(), player.getXRot());
                        if (shouldTeleportPenguin) {
                            // The penguin arrives at the same point with zero velocity, and
                            // DO_NOTHING adds no step after the transition.
                            this.changeDimension(new DimensionTransition(
                                    targetLevel, new Vec3(targetX, targetY, targetZ),
                                    Vec3.ZERO, this.getYRot(), this.getXRot(),
                                    DimensionTransition.DO_NOTHING
                            ));
                            this.getNavigation().moveTo(player, 1.0D);
                        }

                        // A second teleport sound plays at the anchor in the destination level.
                        targetLevel.playSound(null, targetPos, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                    return InteractionResult.sidedSuccess(this.level().isClientSide());
                } else {
                    if (!this.level().isClientSide()) {
                        player.sendSystemMessage(Component.literal("No location marked yet! Sneak + Right-Click to set an anchor.").withStyle(ChatFormatting.RED));
                    }
                    return InteractionResult.sidedSuccess(this.level().isClientSide());
                }
            }
        }

        // Owner-only actions. A crouching owner never reaches the sit toggle.
        if (this.isTame() && this.isOwnedBy(player) && !itemStack.is(Items.COD) && !itemStack.is(Items.SALMON)) {

            // --- SNEAKING LOGIC ---
            if (player.isCrouching()) {
                if (this.getVariant() == PenguinVariant.END) {
                    // Only the server's main-hand call marks the anchor. Off-hand and client calls
                    // fall through to the SKULK check and then return SUCCESS.
                    if (!this.level().isClientSide() && hand == InteractionHand.MAIN_HAND) {
                        // Stores the penguin's own block and dimension, not the player's.
                        this.getEntityData().set(ANCHOR_POS, this.blockPosition());
                        this.getEntityData().set(HAS_ANCHOR, true);
                        this.getEntityData().set(ANCHOR_DIMENSION, this.level().dimension().location().toString());

                        player.sendSystemMessage(Component.literal("Teleport location marked!").withStyle(ChatFormatting.LIGHT_PURPLE));
                        this.level().playSound(null, this.blockPosition(), SoundEvents.ENDER_EYE_DEATH, SoundSource.NEUTRAL, 1.0F, 1.2F);
                        return InteractionResult.SUCCESS_NO_ITEM_USED;
                    }
                }

                if (this.getVariant() == PenguinVariant.SKULK) {
                    // On the server this sends event 62 to clients, where handleEntityEvent runs
                    // the ore scan; the shriek sound plays from the server.
                    this.level().broadcastEntityEvent(this, (byte) 62);
                    this.level().playSound(null, this.blockPosition(), SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.NEUTRAL, 1.0F, 1.5F);
                    return InteractionResult.SUCCESS_NO_ITEM_USED;
                }

                // Any other crouching click by the owner is taken without any action.
                return InteractionResult.SUCCESS;
            }

            // --- SIT TOGGLE ---
            // If the item is food, we do nothing (pass handled food behavior)
            if (!itemStack.is(ModItems.LEGENDARY_ICE_CREAM.get()) && !itemStack.is(Items.COD) && !itemStack.is(Items.SALMON)) {
                // Holding the ice cream skips the toggle and reaches the inherited handler. On the
                // server the sit order and pose flip together, so the sit goal and the
                // sitting-based damage rule in isInvulnerableTo change at the same time.
                if (!this.level().isClientSide()) {
                    boolean nextState = !this.isOrderedToSit();

                    // Server-side logic
                    this.setOrderedToSit(nextState);
                    this.setInSittingPose(nextState);

                }
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
        }

        // Cod and salmon, non-owners, and untamed penguins without ice cream end up here.
        return super.mobInteract(player, hand);
    }

    /**
     * On the client, event 62 scans a cube of side 33 around the penguin, 35937 block reads in one
     * call. Each block in the ores tag is put into ClientRadarRenderer.HIGHLIGHTED_ORES with the
     * value 140, replacing any earlier value for that position. Any other id, and any call on the
     * server, goes to the inherited handler, which also covers event 7.
     */
    @Override
    public void handleEntityEvent(byte id) {
        // 62 is our "Radar Ping" ID
        if (id == 62 && this.level().isClientSide()) {
            BlockPos center = this.blockPosition();
            int radius = 16; // How far the ping reaches

            // Scan for all minable ores nearby
            for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius),
                    center.offset(radius, radius, radius))) {
                BlockState state = this.level().getBlockState(pos);

                // Only highlight blocks that are actual Ores
                if (state.is(Tags.Blocks.ORES)) {
                    // Register with the renderer
                    ClientRadarRenderer.HIGHLIGHTED_ORES.put(pos.immutable(), 140);
                }
            }
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Base living attributes plus 25 health (12.5 hearts) and attack damage 2. The 24-block follow
     * range also limits how far the target goals look for fish, and water movement efficiency and
     * swim speed raise movement in water.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 25D)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 2D)
                .add(Attributes.FOLLOW_RANGE, 24D)
                .add(Attributes.ATTACK_DAMAGE, 2d)
                .add(NeoForgeMod.SWIM_SPEED, 1.5d);
    }

    /**
     * These two foods drive breeding through the inherited feeding in mobInteract, which is why
     * the other branches there exclude them.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SALMON) || stack.is(Items.COD);
    }

    /**
     * Called when two parents finish breeding. Instead of a baby, it drops a penguin egg item at
     * the center of this parent's block and plays the egg sound. Null is returned, so no child mob
     * is made. The ages and love times are reset here so both parents leave love mode and wait
     * 6000 ticks before breeding again.
     */
    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // --- EGG DROPPING LOGIC ---
        if (!level.isClientSide()) {
            BlockPos currentPos = this.blockPosition();

            // 1. Create the Egg Item Stack
            ItemStack eggDrop = new ItemStack(ModItems.PENGUIN_EGG.get());

            // 2. Create the physical Item Entity in the world
            ItemEntity itemEntity = new ItemEntity(level, currentPos.getX() + 0.5, currentPos.getY() + 0.5, currentPos.getZ() + 0.5, eggDrop);

            level.addFreshEntity(itemEntity);
            level.playSound(null, currentPos, SoundEvents.CHICKEN_EGG, SoundSource.NEUTRAL, 0.25f, 1f);

        }

        this.setAge(6000);
        this.setInLoveTime(0);

        if (otherParent instanceof Animal animalParent) {
            animalParent.setAge(6000);
            animalParent.setInLoveTime(0);
        }

        return null;
    }

    /**
     * The anchor flag is always written, but coordinates and dimension only when an anchor exists,
     * so readAdditionalSaveData finds them only in that case.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Variant", this.getVariant().getId());

        // Save Teleport Data
        compound.putBoolean("HasTeleportAnchor", this.getEntityData().get(HAS_ANCHOR));
        if (this.getEntityData().get(HAS_ANCHOR)) {
            BlockPos pos = this.getEntityData().get(ANCHOR_POS);
            compound.putInt("AnchorX", pos.getX());
            compound.putInt("AnchorY", pos.getY());
            compound.putInt("AnchorZ", pos.getZ());
            compound.putString("AnchorDimension", this.getEntityData().get(ANCHOR_DIMENSION));
        }
    }

    /**
     * Anchor data is applied only if the flag is set and both AnchorX and AnchorDimension are
     * present. Otherwise the anchor keeps its current values, ZERO and an empty dimension for a
     * new entity, while HAS_ANCHOR still takes the saved flag, which is false when the key is
     * missing.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // TAG_ANY_NUMERIC accepts any numeric tag. Without a Variant entry the variant stays as
        // defined or set.
        if (compound.contains("Variant", Tag.TAG_ANY_NUMERIC)) {
            this.setVariant(PenguinVariant.byId(compound.getInt("Variant")));
        }

        // Load Teleport Data
        boolean hasAnchor = compound.getBoolean("HasTeleportAnchor");
        this.getEntityData().set(HAS_ANCHOR, hasAnchor);
        if (hasAnchor && compound.contains("AnchorX") && compound.contains("AnchorDimension")) {
            BlockPos pos = new BlockPos(
                    compound.getInt("AnchorX"),
                    compound.getInt("AnchorY"),
                    compound.getInt("AnchorZ")
            );
            this.getEntityData().set(ANCHOR_POS, pos);
            this.getEntityData().set(ANCHOR_DIMENSION, compound.getString("AnchorDimension"));
        }
    }

    /**
     * Every spawn type except COMMAND resets the variant to NORMAL, so only command spawns keep a
     * variant set earlier. After that, any spawn whose block lies in the frozen blossoms biome
     * becomes CHERRY, command spawns included.
     */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // If spawned naturally or in a structure, default to NORMAL
        if (spawnType == MobSpawnType.NATURAL || spawnType == MobSpawnType.STRUCTURE) {
            this.setVariant(PenguinVariant.NORMAL);
        } else if (spawnType != MobSpawnType.COMMAND) {
            // Default for any other new spawns
            this.setVariant(PenguinVariant.NORMAL);
        }

        // --- BIOME CHECK ---
        var pos = this.blockPosition();
        ResourceLocation biomeLocation = level.getBiome(pos).unwrapKey()
                .map(key -> key.location()).orElse(null);

        if (biomeLocation != null && biomeLocation.toString().equals("teatms_arctic_expansion:frozen_blossoms")) {
            this.setVariant(PenguinVariant.CHERRY);
        }

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }
}
