/*
 * An aquatic animal rendered through GeckoLib. It swims with smooth water movement, hunts cod,
 * salmon and tropical fish, breeds on raw salmon or cod, and keeps its air meter full. On the
 * server it also scans for jukeboxes every 40 ticks. The first time one within 16 blocks holds the
 * snow day music disc, it drops a snowboard above that jukebox and messages nearby players. It
 * then sets a flag that is saved with the entity, so the reward happens once per orca.
 */
package com.weldezo.arctic_expansion.entity.custom;

import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.goals.OrcaJumpGoal;
import com.weldezo.arctic_expansion.items.ModItems;
import com.weldezo.arctic_expansion.sound.ModSoundEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class OrcaEntity extends Animal implements GeoEntity {

    /**
     * Ticks until the next jukebox scan. It starts at 0, so the first scan runs on the first
     * server tick. It is not saved.
     */
    private int musicCheckCooldown = 0;
    /**
     * Once true, aiStep stops scanning for good. It is persisted under the HasGivenMusicReward
     * key.
     */
    private boolean hasGivenMusicReward = false;

    public OrcaEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // Mob's constructor has already set navigation from createNavigation (water-bound); this
        // line replaces that with amphibious navigation.
        this.navigation = new AmphibiousPathNavigation(this, level);
        // A zero malus lets the pathfinder treat water cells as free to enter.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        // Turns up to 90 degrees per tick on each axis, uses full speed both in and out of water,
        // and adds none of this control's own gravity.
        this.moveControl = new SmoothSwimmingMoveControl(this, 90, 90, 1.0F, 1.0F, false);
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Requires only that no blocks or entities collide. It skips the default no-liquid check,
        // so an orca can spawn inside water.
        return level.isUnobstructed(this);
    }

    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // Water positions score 10 and everything else scores 0, so random position picks favour
        // water.
        return level.getFluidState(pos).is(FluidTags.WATER) ? 10.0F : 0.0F;
    }

    /**
     * GeckoLib keeps this entity's animation state here; getAnimatableInstanceCache hands it out.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Swim speed 1.5 and water movement efficiency 2.0 make it fast in water; attack damage 5 is
     * what MeleeAttackGoal deals.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 40)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 2.0)
                .add(Attributes.FOLLOW_RANGE, 24)
                .add(Attributes.ATTACK_DAMAGE, 5)
                .add(NeoForgeMod.SWIM_SPEED, 1.5);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Only run this on the Server Side
        if (!this.level().isClientSide()) {

            // If she hasn't been rewarded yet...
            if (!hasGivenMusicReward) {
                // Countdown the timer
                if (musicCheckCooldown > 0) {
                    musicCheckCooldown--;
                } else {
                    // Reset timer (2 seconds)
                    musicCheckCooldown = 40;
                    // The 40-tick gap spaces out scans, because each scan touches a large cube of
                    // positions.
                    checkForPlayingJukebox();
                }
            }
        }
    }

    private void checkForPlayingJukebox() {
        BlockPos center = this.blockPosition();
        // A radius of 16 gives a 33 by 33 by 33 cube, that is 35,937 positions, each passed to
        // getBlockEntity.
        int searchRadius = 16; // How far the Orca can "hear" the music

        // betweenClosed reuses one mutable position while iterating, so pos is only valid inside
        // the loop body, where triggerDiscReaction uses it at once.
        Iterable<BlockPos> area = BlockPos.betweenClosed(
                center.offset(-searchRadius, -searchRadius, -searchRadius),
                center.offset(searchRadius, searchRadius, searchRadius)
        );

        for (BlockPos pos : area) {
            BlockEntity blockEntity = this.level().getBlockEntity(pos);

            // Check if it's a Jukebox
            if (blockEntity instanceof JukeboxBlockEntity jukebox) {

                // Get the record inside
                ItemStack record = jukebox.getItem(0);

                // getItem(0) reads the jukebox's single slot. An empty jukebox yields an empty
                // stack, which fails the disc check.
                if (record != null
                        && record.is(ModItems.SNOW_DAY_MUSIC_DISC.get())) {

                    triggerDiscReaction(pos);
                    // Only the first matching jukebox in iteration order triggers; the flag set by
                    // the reward then stops all later scans.
                    break; // Stop searching
                }
            }
        }
    }

    /**
     * Plays a sound at the jukebox, drops one snowboard 1.25 blocks above the block's corner
     * coordinates (not its centre), sets the reward flag, messages players near the orca, and then
     * shows the spawn particle puff.
     */
    private void triggerDiscReaction(BlockPos jukeboxPos) {
        ItemStack rewardItem = new ItemStack(ModItems.SNOWBOARD_ITEM.get(), 1);

        // 1. Play a sound effect
        this.level().playSound(
                null,
                jukeboxPos, // Sound is located at the Jukebox
                SoundEvents.AMETHYST_BLOCK_STEP, // Sound
                SoundSource.NEUTRAL,
                2.0F, // Volume (Higher is louder/farther)
                1.0F // Pitch
        );

        // 2. Spawn the item
        ItemEntity itemEntity = new ItemEntity(
                this.level(),
                jukeboxPos.getX(),
                jukeboxPos.getY() + 1.25f,
                jukeboxPos.getZ(),
                rewardItem
        );

        // Must run on the server, which aiStep ensures, so the dropped item exists in the real
        // world.
        this.level().addFreshEntity(itemEntity);

        // 3. Prevent this from happening again
        this.hasGivenMusicReward = true;

        // 4. Send chat message
        double msgRadius = 20.0; // How far away players can see the message
        // The 20-block margin is added to the orca's box on each axis, not to the jukebox's. A
        // jukebox 16 blocks off can therefore reach players up to about 36 blocks from it on one
        // axis.
        AABB broadcastArea = this.getBoundingBox().inflate(msgRadius, msgRadius, msgRadius);
        List<Player> nearbyPlayers =
                this.level().getEntitiesOfClass(Player.class, broadcastArea);

        // Create the text (This is what the Orca "says")
        Component successMessage =
                Component.literal("We thank you for this wonderful music! Have a token of our gratitude!");

        // Send it to everyone nearby
        for (Player player : nearbyPlayers) {
            player.sendSystemMessage(successMessage);
        }
        this.spawnAnim();
    }

    /**
     * Allows a spawn when the block below is in the animal-spawnable tag or the polar bear
     * alternate tag. It checks no water, light or other condition itself.
     */
    public static boolean checkOrcaSpawnRules(
            EntityType<? extends Animal> animal,
            LevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {

        return level.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON)
                || level.getBlockState(pos.below()).is(BlockTags.POLAR_BEARS_SPAWNABLE_ON_ALTERNATE);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Save the state of the reward
        compound.putBoolean("HasGivenMusicReward", this.hasGivenMusicReward);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        // If the key is missing, the field keeps its current value, which is false for a freshly
        // built orca.
        super.readAdditionalSaveData(compound);
        // Load the state of the reward
        if (compound.contains("HasGivenMusicReward")) {
            this.hasGivenMusicReward = compound.getBoolean("HasGivenMusicReward");
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.ORCA_AMBIENT.get();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller blends over 5 ticks when it switches animations. It loops swim only while
        // the orca is moving in water; every other case loops idle.
        controllers.add(new AnimationController<>(this, "controller", 5, (event) -> {

            if (event.isMoving() && this.isInWater()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("swim"));
            }

            if (!this.isInWater()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
            }

            return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void baseTick() {
        // Air is reset to 300 after each base tick, in water or out, so the meter never stays
        // below full and the orca never drowns.
        super.baseTick();

        if (this.isAlive()) {
            if (this.isInWaterOrBubble()) {
                // Keep the air meter full in water
                this.setAirSupply(300);
            } else {
                // Keep the meter full so she doesn't die on land either
                this.setAirSupply(300);
            }
        }
    }

    @Override
    public float getVoicePitch() {
        // The difference of two random floats lies between -1 and 1. Scaled by 0.2, adult pitch
        // falls between 0.8 and 1.2 and baby pitch between 1.3 and 1.7.
        return this.isBaby() ?
                (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.5F :
                (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F;
    }

    @Override
    protected void registerGoals() {
        // Fish are targeted without needing line of sight. No tempt goal is registered
        // here.
        this.goalSelector.addGoal(1, new MoveTowardsRestrictionGoal(this, 1.0D));
        // The second false also skips the reachability check, so a fish counts as a target even
        // without a path to it.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Cod.class, false, false));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Salmon.class, false, false));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, TropicalFish.class, false, false));
        // Chases at 1.2 times speed, and true keeps it chasing even after the target leaves its
        // sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));
        // Priority 0 gives the jump goal first claim over any goal that shares its control flags.
        this.goalSelector.addGoal(0, new OrcaJumpGoal(this, 10));
        // The 80 means a new stroll starts on about 1 tick in 80 when the orca is idle.
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D, 80));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // With server-side AI in water, the input is added at 0.1 speed along the facing
        // direction, the orca moves, and 90% of the velocity is kept. With no new input a speed of
        // 1.0 fades to 0.9, then 0.81. Out of water, the default travel logic applies.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9D)); // Friction/Drag
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // These are the items that put an orca in love for BreedGoal.
        return stack.is(Items.SALMON) || stack.is(Items.COD);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // create can return null, which the annotation allows.
        return ModEntities.ORCA.get().create(serverLevel);
    }
}
