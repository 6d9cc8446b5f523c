// Stand-in for Minecraft's LivingEntity: attributes from the type's defaults, health and death, effects ticked each tick, air, equipment, jumping and walking with ground friction.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, Double> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float speed;
    protected boolean jumping;
    public float xxa, yya, zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        attributes.putAll((supplier != null ? supplier : createLivingAttributes().build()).values);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.7).add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    /**
     * Falls back to the attribute's default when this entity has no base value for it, whereas
     * vanilla throws an IllegalArgumentException for an attribute the entity lacks.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getOrDefault(attribute, attribute.value().getDefaultValue()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isAlive() { return !isRemoved() && health > 0; }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isBaby() { return false; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    protected float getSoundVolume() { return 1; }
    public float getVoicePitch() { return 1; }

    public boolean hurt(DamageSource source, float amount) {
        // Every hit takes off the full amount: unlike vanilla there is no armour or resistance
        // reduction and no invulnerability window after a hit.
        if (level().isClientSide() || isInvulnerableTo(source) || isDeadOrDying()) return false;
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (isRemoved()) return;
        // The entity is removed at once and drops nothing, whereas vanilla drops its loot and
        // leaves the body for a 20-tick death animation before removing it.
        level().broadcastEntityEvent(this, (byte) 3);
        remove(RemovalReason.KILLED);
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // The safe distance is a fixed 3 blocks here, whereas vanilla takes it from the
        // safe-fall-distance attribute and lowers damage for Jump Boost.
        int damage = (int) Math.ceil((fallDistance - 3) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect().value());
        if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.getEffect().value(), effect);
        return true;
    }

    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }


    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public void tick() {
        super.tick();
        if (!isRemoved()) aiStep();
    }

    public void baseTick() {
        super.baseTick();
        if (level().getFluidState(BlockPos.containing(getX(), getY(0.85), getZ())).is(FluidTags.WATER)) {
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() <= -20) { setAirSupply(0); hurt(damageSources().drown(), 2); }
        } else setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
        if (!level().isClientSide()) for (MobEffectInstance e : new ArrayList<>(effects.values())) if (!e.tick(this)) effects.remove(e.getEffect().value());
    }

    public void aiStep() {
        if (isEffectiveAi()) serverAiStep();
        if (jumping && onGround()) setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
        if (!isPassenger()) travel(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() {}

    // Walking at the mob's speed: 0.546 friction on the ground, 0.91 in the air, 0.8 in water; gravity 0.08 (0.02 in water).
    public void travel(Vec3 input) {
        boolean water = isInWater();
        // Ground friction is the same for every block here, whereas vanilla takes it from the
        // block underfoot, so on ice (0.98 × 0.91) a mob slides far longer.
        float friction = water ? 0.8F : onGround() ? 0.546F : 0.91F;
        moveRelative(onGround() && !water ? speed : 0.02F, input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 m = getDeltaMovement();
        setDeltaMovement(m.x * friction, water ? m.y * 0.8 - 0.02 : (m.y - 0.08) * 0.98, m.z * friction);
    }

    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
