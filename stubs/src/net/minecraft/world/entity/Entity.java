// Stand-in for Minecraft's Entity: position, rotation, motion and a box from its type's size; move lands on non-air, non-fluid blocks; passengers, synced data, saving and removal.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int counter;
    private final int id = ++counter;
    private final EntityType<?> type;
    private Level level;
    /**
     * Seeded with the entity id, so runs repeat; Minecraft seeds each entity's random
     * unpredictably.
     */
    protected final RandomSource random = RandomSource.create(id);
    protected final SynchedEntityData entityData;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double xo, yo, zo;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    @Nullable private Vec3 stuckSpeedMultiplier;
    private boolean onGround, shiftKeyDown, invisible;
    public boolean hasImpulse, noPhysics, blocksBuilding;
    public float fallDistance;
    public int tickCount;
    private int airSupply = 300;
    @Nullable private RemovalReason removalReason;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public SynchedEntityData getEntityData() { return entityData; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public DamageSources damageSources() { return new DamageSources(); }

    public void tick() { baseTick(); }

    /**
     * Minecraft's baseTick also updates fluid contact, fire, freezing and portals; here it only
     * saves old position and rotation and counts ticks.
     */
    public void baseTick() {
        xo = x; yo = y; zo = z;
        xRotO = xRot; yRotO = yRot;
        tickCount++;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getY(double scale) { return y + getBbHeight() * scale; }
    public double getRandomX(double scale) { return x + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public double getRandomY() { return y + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return z + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(x, y - 0.5, z); }
    /**
     * Fixed by the type; Minecraft's size follows the entity's pose.
     */
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2; return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z); xo = x; yo = y; zo = z;
        setRot(yRot, xRot); yRotO = yRot; xRotO = xRot;
    }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    protected void setRot(float yRot, float xRot) { this.yRot = yRot % 360; this.xRot = xRot % 360; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Direction getMotionDirection() { return getDirection(); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 motion) { deltaMovement = deltaMovement.add(motion); }

    public void moveRelative(float amount, Vec3 input) {
        double len = input.x * input.x + input.y * input.y + input.z * input.z;
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.normalize() : input).scale(amount);
        double sin = Math.sin(yRot * Math.PI / 180), cos = Math.cos(yRot * Math.PI / 180);
        addDeltaMovement(new Vec3(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    /**
     * Only the column under the new centre is checked, and only when not rising; Minecraft
     * collides the whole box in every direction, so walls and ceilings stop nothing here.
     */
    public void move(MoverType type, Vec3 motion) {
        if (stuckSpeedMultiplier != null) {
            motion = motion.multiply(stuckSpeedMultiplier.x, stuckSpeedMultiplier.y, stuckSpeedMultiplier.z);
            stuckSpeedMultiplier = null;
            deltaMovement = Vec3.ZERO;
        }
        double newY = y + motion.y;
        boolean landed = false;
        if (!noPhysics && motion.y <= 0) {
            for (int by = (int) Math.floor(y - 1.0E-6); by >= Math.floor(newY - 1.0E-6) && !landed; by--) {
                BlockPos p = BlockPos.containing(x + motion.x, by, z + motion.z);
                BlockState s = level.getBlockState(p);
                if (!s.isAir() && s.getFluidState().isEmpty()) { landed = true; newY = by + 1; }
            }
        }
        double dy = newY - y;
        setPos(x + motion.x, newY, z + motion.z);
        onGround = landed;
        if (landed) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        BlockPos below = getBlockPosBelowThatAffectsMyMovement();
        checkFallDamage(dy, landed, level.getBlockState(below), below);
        for (Entity p : passengers) positionRider(p, Entity::setPos);
        BlockState in = level.getBlockState(blockPosition());
        // Only powder snow slows here; Minecraft lets each block's entityInside do it.
        if (in.is(Blocks.POWDER_SNOW)) makeStuckInBlock(in, new Vec3(0.9, 1.5, 0.9));
    }

    protected void checkFallDamage(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (!onGround) { if (dy < 0) fallDistance -= (float) dy; return; }
        if (fallDistance > 0) causeFallDamage(fallDistance, 1, damageSources().fall());
        fallDistance = 0;
    }

    // A vehicle passes its fall on to its passengers.
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { for (Entity p : passengers) p.causeFallDamage(fallDistance, multiplier, source); return false; }
    public void makeStuckInBlock(BlockState state, Vec3 multiplier) { fallDistance = 0; stuckSpeedMultiplier = multiplier; }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return false; }
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) { setPos(x, y, z); setRot(yRot, xRot); }

    /**
     * Reads the fluid at the feet block on each call; Minecraft returns a flag set during baseTick
     * from the whole box.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
    public boolean isInWaterOrBubble() { return isInWater(); }
    /**
     * Any rain in the level counts; Minecraft needs rain falling at the entity's position.
     */
    public boolean isInWaterOrRain() { return isInWater() || level.isRaining(); }
    public boolean isSwimming() { return false; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { airSupply = air; }
    public int getMaxAirSupply() { return 300; }
    public boolean canFreeze() { return true; }
    /**
     * Follows the shift key; Minecraft checks the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public boolean isEffectiveAi() { return !level.isClientSide(); }
    public double distanceToSqr(Entity e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }

    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * Only removal counts; Minecraft also honours the invulnerable flag and fire or fall immunity.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
    /**
     * Minecraft also sets the entity on fire.
     */
    public void thunderHit(ServerLevel level, LightningBolt bolt) { hurt(damageSources().lightningBolt(), 5); }
    public void handleEntityEvent(byte id) {}
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Always the neutral source, never silenced; Minecraft uses the entity's sound source and
     * skips silent entities.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }

    public boolean hasCustomName() { return customName != null; }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { customName = name; }

    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * A later call overwrites the reason; Minecraft keeps the first one.
     */
    public void remove(RemovalReason reason) { removalReason = reason; ejectPassengers(); stopRiding(); }

    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item)); }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        // Minecraft also gives the item its default pickup delay.
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(e);
        return e;
    }

    public boolean startRiding(Entity vehicle) {
        if (vehicle == this || !vehicle.canAddPassenger(this)) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this, Entity::setPos);
        return true;
    }

    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void ejectPassengers() { for (Entity p : new ArrayList<>(passengers)) p.stopRiding(); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    @Nullable public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    @Nullable public LivingEntity getControllingPassenger() { return null; }
    protected void positionRider(Entity passenger, MoveFunction callback) { callback.accept(passenger, x, y + getBbHeight(), z); }

    public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        if (target == level) { moveTo(x, y, z, yRot, xRot); return true; }
        return changeDimension(new DimensionTransition(target, new Vec3(x, y, z), Vec3.ZERO, yRot, xRot, DimensionTransition.DO_NOTHING)) != null;
    }

    // Moves to the transition's level as a copy made through save and load; this one is removed.
    @Nullable
    public Entity changeDimension(DimensionTransition transition) {
        Entity copy = type.create(transition.newLevel());
        if (copy == null) return null;
        copy.load(saveWithoutId(new CompoundTag()));
        copy.moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        copy.setDeltaMovement(transition.speed());
        remove(RemovalReason.CHANGED_DIMENSION);
        transition.newLevel().addFreshEntity(copy);
        return copy;
    }

    // Host: changes the level an entity belongs to (used when a player changes dimension).
    public void setLevel(Level level) { this.level = level; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Flat X, Y, Z, YRot and XRot keys; Minecraft writes Pos, Rotation and Motion lists
        // instead.
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z);
        tag.putFloat("YRot", yRot); tag.putFloat("XRot", xRot);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }

    public String toString() { return getClass().getSimpleName() + "[" + x + ", " + y + ", " + z + "]"; }

    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }

    @FunctionalInterface
    public interface MoveFunction { void accept(Entity entity, double x, double y, double z); }
}
