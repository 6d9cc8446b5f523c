package com.weldezo.arctic_expansion.entity.custom;

import com.weldezo.arctic_expansion.items.ModItems;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

/**
 * A rideable board with hand-written boat-like physics in tick. It has no saved or synced fields
 * of its own.
 */
public class SnowboardEntity extends Entity implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SnowboardEntity(EntityType<? extends SnowboardEntity> entityType, Level level) {
        super(entityType, level);
        // blocksBuilding stops blocks from being placed into its space.
        this.blocksBuilding = true;
        this.noPhysics = false;
    }

    public boolean isFreezing() {
        return false; // <--- Never freezing
    }

    @Override
    public boolean canFreeze() {
        return false; // <--- Immune to freezing over time
    }

    // --- Physics & Collision ---

    @Override
    public void makeStuckInBlock(BlockState pState, Vec3 pMotionMultiplier) {
        // Stops the entity from logic-ing that it is "stuck" in blocks.
        // This prevents the Powder Snow unique behavior from taking over.
        if (pState.is(Blocks.POWDER_SNOW)) {
            return;
        }
        super.makeStuckInBlock(pState, pMotionMultiplier);
    }

    @Override
    public boolean isPickable() {
        return this.isAlive();
    }

    @Override
    public boolean isPushable() {
        return true; // Usually false for boats, but true allows emergent travel if bumped
    }

    // --- Damage & Breaking ---

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        // Any damage it is not invulnerable to breaks it in one hit on the server and drops the
        // item. The client just reports true.
        if (this.isInvulnerableTo(pSource)) {
            return false;
        } else if (!this.level().isClientSide && !this.isRemoved()) {

            // Drops the item regardless of health logic
            this.spawnAtLocation(ModItems.SNOWBOARD_ITEM.get());

            // Remove from world
            this.discard();
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean causeFallDamage(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    @Override
    protected void checkFallDamage(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
        // Reset the fall distance before the default handling
        this.fallDistance = 0;
        // Zeroed before super so accumulated falls never land as fall damage or landing effects.
        super.checkFallDamage(pY, pOnGround, pState, pPos);
    }

    // --- Movement Logic ---

    @Override
    public void tick() {
        // Store previous position to ensure client-side rendering is smooth
        this.xo = this.getX();
        this.yo = this.getY();
        this.zo = this.getZ();

        super.tick(); // Base entity tick

        // --- CONTROLS ---
        if (this.getControllingPassenger() instanceof Player player) {
            // Reset rotation inputs
            // Update previous rotations to current rotations here.
            this.yRotO = this.getYRot();
            // Previous rotation is set to the current one before steering, so rendering
            // interpolates only this tick's turn.
            this.xRotO = this.getXRot();

            // 1. STEERING
            float playerYaw = player.getYRot();
            float boardYaw = this.getYRot();
            // wrapDegrees keeps the difference within ±180 so the board turns the short way. For
            // example, player 170 and board -170 give -340, wrapped to 20, so it turns +25.
            float angleDiff = Mth.wrapDegrees(playerYaw - boardYaw);

            // Allow sharper turning (e.g., 25 degrees per tick)
            float turnSpeed = 25.0F;

            // Turns come in fixed 25° steps. A 15° difference therefore ends 10° on the other
            // side, which then falls inside the deadzone.
            if (Math.abs(angleDiff) > 10.0F) { // Deadzone of 10 degrees
                if (angleDiff > 0) {
                    this.setYRot(this.getYRot() + turnSpeed);
                } else {
                    this.setYRot(this.getYRot() - turnSpeed);
                }
            }

            // 2. TILT / LEAN (Snowboarder Look)
            // Pitch the board by half of the rider's pitch
            this.setXRot(player.getXRot() * 0.5F);
            this.setRot(this.getYRot(), this.getXRot());

            // Mark the motion for syncing
            this.hasImpulse = true;

            // 3. JUMPING (Ollie)
            if (this.isPassengerJumping(player) && this.onGround()) {
                // Example: speed 0.5 gives 0.52 + 0.1 = 0.62. The 0.75 cap is reached at speed
                // 1.15. Off cold surfaces the result is scaled to about a tenth, so 0.62 becomes
                // about 0.062.
                double currentHorizontalSpeed = this.getDeltaMovement().horizontalDistance();
                double jumpVelocity = 0.52;
                // Faster boards jump higher, up to a cap
                if (currentHorizontalSpeed > 0.1) {
                    jumpVelocity += currentHorizontalSpeed * 0.2;
                }
                jumpVelocity = Math.min(jumpVelocity, 0.75);
                // Barely any jump off cold surfaces
                if (!this.isOnColdSurface()) {
                    jumpVelocity *= 0.1F;
                }
                this.setDeltaMovement(this.getDeltaMovement().x, jumpVelocity, this.getDeltaMovement().z);
            }

            // 4. ACCELERATION
            // Allow accelerating if on ground OR in air (Air Control)
            boolean isInputForward = player.zza > 0;
            // 0.005 squared is about 0.07 blocks per tick. Above that, an airborne board keeps
            // pushing forward even without input.
            boolean isMovingFast = !this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 0.005;

            if (isInputForward || isMovingFast) {
                // Built from yaw only with pitch 0, so the push has no vertical part.
                Vec3 forward = Vec3.directionFromRotation(0, this.getYRot()).normalize();

                if (this.onGround()) {
                    // Ground acceleration (boosted)
                    // If on cold surface (Blue Ice, Snow Block, etc) -> BOOST!
                    double accelerationStrength = this.isOnColdSurface() ? 0.06D : 0.005D;
                    this.setDeltaMovement(this.getDeltaMovement().add(
                            forward.x * accelerationStrength,
                            0,
                            forward.z * accelerationStrength
                    ));
                } else {
                    // Air control (slower, but allows mid-air correction)
                    // We use a smaller multiplier so it doesn't feel like flight
                    double airControl = 0.015D;
                    this.setDeltaMovement(this.getDeltaMovement().add(
                            forward.x * airControl,
                            0,
                            forward.z * airControl
                    ));
                }
            }
        }

        // --- CUSTOM COLLISION / PRE-MOVEMENT ---
        this.move(MoverType.SELF, this.getDeltaMovement());

        // Force fall reset if touching ground
        if (this.onGround()) {
            // Landing clears downward velocity and fall distance before friction and gravity are
            // applied.
            Vec3 mot = this.getDeltaMovement();
            this.setDeltaMovement(mot.x, 0.0, mot.z);
            this.fallDistance = 0;
        }

        // --- PHYSICS MATH ---
        Vec3 movement = this.getDeltaMovement();

        // HORIZONTAL FRICTION
        if (this.onGround()) {
            if (this.isOnColdSurface()) {
                // --- DOWNHILL BOOST ---
                if (movement.horizontalDistanceSqr() > 0.001) {
                    BlockPos currentPos = this.blockPosition();
                    // The 0.001 guard above ensures this vector has length and can be normalised.
                    Vec3 horizontalVel = movement.multiply(1, 0, 1).normalize();

                    // The board "looks" 0.8 blocks ahead; if the ground drops away there, speed up.
                    BlockPos nextPos = BlockPos.containing(
                            this.getX() + horizontalVel.x * 0.8,
                            this.getY() - 0.1,
                            this.getZ() + horizontalVel.z * 0.8
                    );

                    // Standing on a block top, Y - 0.1 lands in the block below, so the height
                    // test passes. In practice the check is whether the spot ahead and below is
                    // air.
                    if (this.level().getBlockState(nextPos).isAir() && nextPos.getY() < currentPos.getY()) {
                        this.setDeltaMovement(this.getDeltaMovement().add(horizontalVel.x * 0.05, 0, horizontalVel.z * 0.05));
                    }
                }
                this.setDeltaMovement(this.getDeltaMovement().multiply(0.96D, 0.98D, 0.96D));
            } else {
                this.setDeltaMovement(this.getDeltaMovement().multiply(0.70D, 0.98D, 0.70D));
            }
        } else {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.99D, 0.98D, 0.99D));
        }

        // GRAVITY
        if (!this.isNoGravity()) {
            // Gravity is lighter while rising (0.032) than when falling (0.04), which stretches
            // the ascent.
            if (!this.onGround() && this.getDeltaMovement().y > 0) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.032, 0.0));
            } else {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04, 0.0));
            }
        }

        // A second move per tick, this time with the velocity after friction and gravity. The
        // board therefore travels twice per tick.
        this.move(MoverType.SELF, this.getDeltaMovement());

        if (this.onGround()) {
            Vec3 mot = this.getDeltaMovement();
            this.setDeltaMovement(mot.x, 0.0, mot.z);
        }
    }

    // Helper using reflection to read the jumping variable of LivingEntity
    private boolean isPassengerJumping(LivingEntity passenger) {
        // The field is looked up on every call. Any reflection failure reads as not jumping, which
        // simply disables the ollie.
        try {
            // Accessing field 'jumping' from LivingEntity
            Field jumpingField = LivingEntity.class.getDeclaredField("jumping");
            jumpingField.setAccessible(true);
            return jumpingField.getBoolean(passenger);
        } catch (Exception e) {
            // Fallback if reflection fails or name mapping is off
            return false;
        }
    }

    @Override
    public void lerpTo(double pX, double pY, double pZ, float pYRot, float pXRot, int pPosRotationIncrements) {
        // Apply the incoming rotation immediately instead of interpolating it.
        this.setYRot(pYRot);
        // Rotation snaps to the server value, and only position is interpolated.
        this.setXRot(pXRot);

        // Call super for position interpolation to keep the movement smooth.
        super.lerpTo(pX, pY, pZ, pYRot, pXRot, pPosRotationIncrements);
    }

    @Override
    protected void positionRider(Entity pPassenger, Entity.MoveFunction pCallback) {
        super.positionRider(pPassenger, pCallback);
        if (this.hasPassenger(pPassenger)) {

            // Raises the rider so their feet rest on the board.
            final double SNOWBOARD_FEET_DROP = 0.2;

            // The rider sits 0.8 below the board's Y. For example, a board at 64.0 puts the rider
            // at 63.2.
            double riderY = this.getY() - 1.0 + SNOWBOARD_FEET_DROP;
            pCallback.accept(pPassenger, this.getX(), riderY, this.getZ());
        }
    }

    // --- Interaction ---

    @Override
    public InteractionResult interact(Player pPlayer, InteractionHand pHand) {
        // The server decides the mount, giving CONSUME on success and PASS otherwise. The client
        // always answers SUCCESS.
        if (!this.level().isClientSide) {
            // Start riding the board
            return pPlayer.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    // --- Helper Methods ---

    private boolean isOnColdSurface() {
        BlockPos blockPos = this.getBlockPosBelowThatAffectsMyMovement();
        BlockState state = this.level().getBlockState(blockPos);

        // The property is found by name, so any block with a boolean "snowy" set true counts, such
        // as grass with snow on top.
        Property<?> snowy = state.getBlock().getStateDefinition().getProperty("snowy");
        if (snowy instanceof BooleanProperty booleanProp) {
            if (state.getValue(booleanProp)) {
                return true;
            }
        }

        // Covers ice, snow and inside-step-sound blocks such as powder snow
        return state.is(BlockTags.ICE) || state.is(BlockTags.SNOW) || state.is(BlockTags.INSIDE_STEP_SOUND_BLOCKS);
    }

    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        // Only the first passenger can steer, and only if it is a LivingEntity.
        return this.getFirstPassenger() instanceof LivingEntity livingentity ? livingentity : null;
    }

    @Override
    protected boolean canAddPassenger(Entity pPassenger) {
        // At most one rider.
        return this.getPassengers().size() < 1;
    }

    // --- Save Data ---

    @Override
    protected void addAdditionalSaveData(CompoundTag pCompound) {}
    /**
     * No synced data is added. Position and rotation reach clients through the standard movement
     * updates.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {}
    @Override
    protected void readAdditionalSaveData(CompoundTag pCompound) {}

    // --- Geckolib ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers for the board
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Supplies GeckoLib's current render tick.
     */
    public double getTick(Object object) {
        return RenderUtil.getCurrentTick();
    }
}
