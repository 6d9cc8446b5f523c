package com.weldezo.arctic_expansion.entity.custom;

import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.goals.AvoidWarmBiomesGoal;
import com.weldezo.arctic_expansion.entity.custom.goals.GolemDepositInChestGoal;
import com.weldezo.arctic_expansion.entity.custom.goals.GolemGatherItemsGoal;
import com.weldezo.arctic_expansion.items.ModItems;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.pattern.BlockPattern;
import net.minecraft.world.level.block.state.pattern.BlockPatternBuilder;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.EventHooks;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Rain-and-snow worker golem. Its active flag is not saved; the server recomputes it every tick
 * from the override state or the weather.
 */
public class SakuraGolemEntity extends PathfinderMob implements GeoEntity {
    // --- Logic ---
    // The chest position to deposit items in
    @Nullable
    private BlockPos targetDepositPos;
    // Where the golem was spawned
    @Nullable
    private BlockPos spawnPosition = null;

    public BlockPos getTargetDepositPos() {
        return this.targetDepositPos;
    }

    public void setTargetDepositPos(@Nullable BlockPos pPos) {
        if (pPos == null) {
            Thread.dumpStack();
        }
        this.targetDepositPos = pPos;
    }
    // We use a simple boolean to toggle the brain from "Inactive/Float" mode to "Active" mode
    private static final EntityDataAccessor<Boolean> IS_ACTIVE = SynchedEntityData.defineId(SakuraGolemEntity.class, EntityDataSerializers.BOOLEAN);
    // Override State: 0 for Default, 1 for Forced On, 2 for Forced Off
    private static final EntityDataAccessor<Integer> OVERRIDE_STATE = SynchedEntityData.defineId(SakuraGolemEntity.class, EntityDataSerializers.INT);

    /**
     * Values of OVERRIDE_STATE, saved as "OverrideState". In aiStep any other value behaves like
     * STATE_NORMAL and follows the weather.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PERMA_ACTIVE = 1;
    public static final int STATE_PERMA_INACTIVE = 2;

    /**
     * Water efficiency and swim speed keep it mobile in water, and baseTick keeps it from drowning
     * there.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 15.0F)
                .add(Attributes.MOVEMENT_SPEED, 0.25D) // Slowish when active
                .add(Attributes.FOLLOW_RANGE, 24.0F)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 2.0F) // Good swimmer
                .add(NeoForgeMod.SWIM_SPEED, 1.5F); // Fast swimmer
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SakuraGolemEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    // --- PERSISTENCE ---

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        // IS_ACTIVE is left out on purpose, because the first server aiStep derives it again.
        // Spawn position is stored as a packed long and the deposit target as an int array.
        super.addAdditionalSaveData(pCompound);
        if (this.spawnPosition != null) {
            pCompound.putLong("SpawnPosition", this.spawnPosition.asLong());
        }
        pCompound.putInt("OverrideState", this.getOverrideState());

        if (this.targetDepositPos != null) {
            pCompound.put("TargetDepositPos", NbtUtils.writeBlockPos(this.targetDepositPos));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // A missing key leaves spawnPosition null, and aiStep then fills it with the current block
        // position.
        if (pCompound.contains("SpawnPosition")) {
            this.spawnPosition = BlockPos.of(pCompound.getLong("SpawnPosition"));
        }
        // TAG_ANY_NUMERIC accepts the value whatever numeric tag type it was written with.
        if (pCompound.contains("OverrideState", Tag.TAG_ANY_NUMERIC)) {
            this.setOverrideState(pCompound.getInt("OverrideState"));
        }
        // When the key is absent the target is cleared, so a target already on this instance does
        // not survive the load.
        if (pCompound.contains("TargetDepositPos", Tag.TAG_INT_ARRAY)) {
            NbtUtils.readBlockPos(pCompound, "TargetDepositPos").ifPresent(pos -> this.targetDepositPos = pos);
        } else {
            this.targetDepositPos = null;
        }
    }

    // --- SPAWNING MECHANIC ---
    // We need a block pattern to detect the "^ / # / #" structure
    private static BlockPattern golemPattern;
    /**
     * Explicitly sets the spawn position for this specific golem.
     */
    public void setSpawnPosition(BlockPos pos) {
        this.spawnPosition = pos;
    }

    public BlockPos getSpawnPosition() {
        return this.spawnPosition;
    }
    /**
     * Built once and kept in a static field. It is a single column of cherry leaves above two blue
     * ice.
     */
    public static BlockPattern getOrCreateGolemPattern() {
        if (golemPattern == null) {
            golemPattern = BlockPatternBuilder.start()
                    .aisle("^", "#", "#") // Leaves, then Ice, then Ice
                    .where('^', (worldIn) -> worldIn.getState().is(Blocks.CHERRY_LEAVES))
                    .where('#', (worldIn) -> worldIn.getState().is(Blocks.BLUE_ICE))
                    .build();
        }
        return golemPattern;
    }

    /**
     * Tests whether the pattern sits at pSpawnPos in any orientation. On a match it clears the
     * blocks, and on a server level it spawns a golem at the bottom block.
     */
    public static void trySpawnGolem(Level pLevel, BlockPos pSpawnPos) {
        // 1. Use the Cherry/Ice pattern
        BlockPattern pattern = getOrCreateGolemPattern();
        BlockPattern.BlockPatternMatch result = null;

        // Try every orientation whose two directions lie on different axes
        Direction[] fingerDirections = Direction.values();
        // Each of the 6 directions is paired with the 4 on other axes, giving 24 orientations.
        // Same-axis pairs are skipped because they cannot span a frame. The first match wins.
        int fingerCount = fingerDirections.length;
        searchLoop:
        for (int fingerIndex = 0; fingerIndex < fingerCount; ++fingerIndex) {
            Direction dir1 = fingerDirections[fingerIndex];
            Direction[] thumbDirections = Direction.values();
            int thumbCount = thumbDirections.length;
            int thumbIndex = 0;

            while (true) {
                if (thumbIndex >= thumbCount) {
                    // Once all thumb directions are tried, move on to the next finger direction.
                    continue searchLoop;
                }

                Direction dir2 = thumbDirections[thumbIndex];
                if (dir1.getAxis() != dir2.getAxis()) {
                    result = pattern.matches(pLevel, pSpawnPos, dir1, dir2);
                    if (result != null) {
                        break searchLoop;
                    }
                }

                ++thumbIndex;
            }
        }

        if (result != null) {
            // 2. Consume Blocks (Set them to AIR)
            for(int i = 0; i < pattern.getWidth(); ++i) {
                for(int j = 0; j < pattern.getHeight(); ++j) {
                    for(int k = 0; k < pattern.getDepth(); ++k) {
                        // Remove the leaves and ice
                        pLevel.setBlock(result.getBlock(i, j, k).getPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }

            // The spawn position is the bottom block of the pattern (index 0, 2, 0 based on "^/#/#")
            BlockPos spawnPos = result.getBlock(0, 2, 0).getPos();

            if (pLevel instanceof ServerLevel serverlevel) {
                // create can return null, and then the blocks are gone with no golem spawned.
                SakuraGolemEntity sakuraGolem = ModEntities.SAKURA_GOLEM.get().create(serverlevel);
                if (sakuraGolem != null) {
                    // Move to position
                    sakuraGolem.moveTo(spawnPos.getX() + 0.5D, spawnPos.getY(), spawnPos.getZ() + 0.5D, 0.0F, 0.0F);

                    // Set before addFreshEntity, so the first aiStep does not replace it with
                    // blockPosition().
                    sakuraGolem.setSpawnPosition(spawnPos);

                    // 3. Run the spawn finalization event
                    EventHooks.finalizeMobSpawn(
                            sakuraGolem,
                            serverlevel,
                            serverlevel.getCurrentDifficultyAt(spawnPos),
                            MobSpawnType.TRIGGERED,
                            null
                    );

                    // Added only after finalizeMobSpawn, so the entity enters the world already
                    // initialised.
                    serverlevel.addFreshEntity(sakuraGolem);

                    // 4. Play the Block Break particles at the spawn location
                    // This sends the specific particle packet for cherry leaves
                    serverlevel.levelEvent(2001, spawnPos, Block.getId(Blocks.CHERRY_LEAVES.defaultBlockState()));
                }
            }
        }
    }

    // --- INVENTORY ---
    public boolean isMouthEmpty() {
        // The main hand serves as the mouth, the one slot the golem carries items in.
        ItemStack stack = this.getItemBySlot(EquipmentSlot.MAINHAND);
        return stack.isEmpty() || stack.is(Items.AIR); // Double check
    }

    // --- AI GOALS ---

    @Override
    protected void registerGoals() {
        // PRIORITY 0: Gather Items (The Job)
        this.goalSelector.addGoal(0, new GolemGatherItemsGoal(this, 1.25D));

        // PRIORITY 1: Deposit in chest (before strolling)
        this.goalSelector.addGoal(1, new GolemDepositInChestGoal(this, 1.25D));
        this.goalSelector.addGoal(2, new AvoidWarmBiomesGoal(this));

        // A lower number means higher priority. Strolling only runs while active and
        // empty-mouthed, so it never pulls a carrying golem away from depositing.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override
            public boolean canUse() {
                if (!SakuraGolemEntity.this.isActive()) return false;
                if (!SakuraGolemEntity.this.isMouthEmpty()) return false;
                return super.canUse();
            }
        });
    }

    @Override
    public void baseTick() {
        // Air is read before super drains it and written back afterwards while in water, so the
        // golem never drowns. Outside water, air refills normally.
        int airSupply = this.getAirSupply();
        super.baseTick(); // Calls the default entity tick which handles drowning logic

        if (this.isAlive() && this.isInWaterOrBubble()) {
            // If the golem is in water/bubbles, forcefully reset the air.
            this.setAirSupply(airSupply);
        }
    }

    @Override
    public void die(DamageSource pCause) {
        // Only the server drops. The slot is cleared so the standard death handling has nothing
        // left in it to drop again.
        if (!this.level().isClientSide) {
            // Drop the item in the mouth mechanically
            ItemStack heldItem = this.getItemBySlot(EquipmentSlot.MAINHAND);
            if (!heldItem.isEmpty()) {
                this.spawnAtLocation(heldItem.copy());
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            }
        }
        // Standard death visuals and loot
        super.die(pCause);
    }

    // --- INTERACTION: OVERRIDE ---
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // 1. Try to Steal Item
        ItemStack heldItem = this.getItemBySlot(EquipmentSlot.MAINHAND);
        // Taking the carried item comes before the coin check, whatever the player holds.
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
        if (!heldItem.isEmpty()) {
            if (!this.level().isClientSide) {
                // Give item to player; the golem keeps what does not fit in the inventory
                ItemStack given = heldItem.copy();
                player.addItem(given);
                this.setItemSlot(EquipmentSlot.MAINHAND, given.isEmpty() ? ItemStack.EMPTY : given);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // 2. Toggle State via the Lucky Coin
        if (itemstack.is(ModItems.LUCKY_COIN.get())) {
            // The state change and particles happen on the server. The synced OVERRIDE_STATE
            // carries the result to clients.
            if (!this.level().isClientSide) {
                // Cycle: Default -> On -> Off -> On
                int currentOverride = this.getOverrideState();
                int nextOverride;

                // If currently Default (0) or Off (2), turn On (1).
                // Otherwise (1), turn Off (2).
                if (currentOverride == STATE_NORMAL || currentOverride == STATE_PERMA_INACTIVE) {
                    nextOverride = STATE_PERMA_ACTIVE;
                } else {
                    nextOverride = STATE_PERMA_INACTIVE;
                }

                // Set the state
                this.setOverrideState(nextOverride);

                // Consume item
                if (!player.getAbilities().instabuild) {
                    // Creative players keep the coin.
                    itemstack.shrink(1);
                }

                // Feedback
                ParticleOptions particle = (nextOverride == STATE_PERMA_ACTIVE) ? ParticleTypes.HEART : ParticleTypes.LARGE_SMOKE;
                ((ServerLevel)this.level()).sendParticles(particle, this.getX(), this.getY() + 1.0, this.getZ(), 30, 0.3, 0.5, 0.3, 0.1);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // 3. Fall back to the default interaction
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean canFreeze() {
        return false; // Sakura Golems cannot be frozen
    }

    // --- VISUALS ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5-tick transition blends between loops. The inactive pose wins over walking.
        controllers.add(new AnimationController<>(this, "controller", 5, event -> {
            if (!this.isActive()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("inactive")); // Floating dormant
            }
            if (event.isMoving()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("walk")); // Walking
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("active")); // Active Idle
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // --- LOGIC HELPERS ---

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        // Defaults are inactive and STATE_NORMAL, so a fresh golem follows the weather.
        super.defineSynchedData(pBuilder);
        pBuilder.define(IS_ACTIVE, false);
        pBuilder.define(OVERRIDE_STATE, STATE_NORMAL);
    }

    public int getOverrideState() {
        return this.entityData.get(OVERRIDE_STATE);
    }

    public void setOverrideState(int state) {
        this.entityData.set(OVERRIDE_STATE, state);
    }

    public boolean isActive() {
        return this.entityData.get(IS_ACTIVE);
    }

    public void setActive(boolean active) {
        // Called only when the state actually flips (see aiStep), so a path is not cut every tick.
        this.navigation.stop(); // Cancel any pathfinding immediately when toggling state
        this.entityData.set(IS_ACTIVE, active);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The client only draws particles and returns. Roughly 15% of ticks emit one: gold for
        // override 1, smoke for any other non-zero override, blue while active with no override.
        if (this.level().isClientSide) {
            int override = this.getOverrideState();
            float scale = 1.0f;
            // Only spawn override particles if we actually have an override active
            if (override != STATE_NORMAL) {
                // Randomly spawn particles (approx 15% chance per tick for density)
                if (this.random.nextFloat() < 0.15F) {
                    if (override == STATE_PERMA_ACTIVE) {
                        // State 1: Forced On -> Yellow/Gold Particles
                        // RGB for Golden Yellow: 0.984, 0.831, 0.216
                        Vector3f color = new Vector3f(0.984f, 0.831f, 0.216f);
                        DustParticleOptions po = new DustParticleOptions(color, scale);

                        // Spawn at a random point on the Golem's body
                        this.level().addParticle(po,
                                this.getRandomX(0.5D), this.getRandomY() + 0.25D, this.getRandomZ(0.5D),
                                0, 0, 0);
                    } else {
                        // State 2: Forced Off -> Smoke
                        ParticleOptions po = ParticleTypes.SMOKE;

                        this.level().addParticle(po,
                                this.getRandomX(0.5D), this.getRandomY() + 0.25D, this.getRandomZ(0.5D),
                                0, 0, 0);
                    }
                }
            } else {
                if (this.isActive() && this.random.nextFloat() < 0.15F) {
                    Vector3f color = new Vector3f(0.286f, 0.686f, 1f);
                    DustParticleOptions po = new DustParticleOptions(color, scale);
                    this.level().addParticle(po,
                            this.getRandomX(0.5D), this.getRandomY() + 0.25D, this.getRandomZ(0.5D),
                            0, 0, 0);
                }
            }
            return;
        }

        // Server Logic
        if (!this.level().isClientSide) {
            // Force spawnPosition if null (e.g. spawned via command)
            if (this.spawnPosition == null) {
                // Filled on the first server tick when neither a save nor trySpawnGolem set it.
                this.spawnPosition = this.blockPosition();
            }

            // 1. DETERMINE IDEAL STATE
            int override = this.getOverrideState();
            boolean isRaining = this.level().isRaining();
            // isRaining is level-wide, so the golem counts as in snow whenever it rains and its
            // biome is cold at its position, even under cover.
            boolean isSnowingBiome = this.level().getBiome(this.blockPosition()).value().coldEnoughToSnow(this.blockPosition());
            boolean shouldBeActive = false;

            if (override == STATE_PERMA_ACTIVE) {
                shouldBeActive = true;
            } else if (override == STATE_PERMA_INACTIVE) {
                shouldBeActive = false;
            } else {
                shouldBeActive = isRaining && isSnowingBiome;
            }

            // 2. APPLY STATE CHANGE
            if (this.isActive() != shouldBeActive) {
                this.setActive(shouldBeActive);
            }

            // While inactive, horizontal motion is dropped but vertical is kept, so it can still
            // fall. Rotation is pinned to last tick's values.
            if (!shouldBeActive) {
                Vec3 motion = this.getDeltaMovement();
                this.setDeltaMovement(motion.multiply(0.0D, 1.0D, 0.0D));

                // Clamp Rotation Changes:
                // force it back to the previous tick's rotation, effectively freezing it.
                this.setYRot(this.yRotO);
                this.setXRot(this.xRotO);
            }
        }
    }

    @Override
    public void lookAt(Entity pEntity, float pMaxYRotIncrease, float pMaxXRotIncrease) {
        // Prevent rotation if inactive
        if (this.isActive()) {
            super.lookAt(pEntity, pMaxYRotIncrease, pMaxXRotIncrease);
        }
    }
    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // nextInt(2) yields 0 or 1: 1 picks IDLE2 and 0 picks IDLE3. An inactive golem returns
        // null and stays silent.
        Random rand = new Random();
        int n = rand.nextInt(2);
        SoundEvent sound = ModSoundEvents.SAKURA_GOLEM_IDLE1.get();
        switch (n) {
            case 1:
                sound = ModSoundEvents.SAKURA_GOLEM_IDLE2.get();
                break;
            default:
                sound = ModSoundEvents.SAKURA_GOLEM_IDLE3.get();
        }
        return isActive() ? sound : null;
    }
}
