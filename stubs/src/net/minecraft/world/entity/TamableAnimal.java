// Stand-in for Minecraft's TamableAnimal: an owner's UUID, tame flag, the order to sit and the sitting pose, saved with the entity.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    @Nullable private UUID ownerUUID;
    private boolean tame, orderedToSit, inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    /**
     * The applyTamingSideEffects flag is ignored and only the tame flag changes, whereas vanilla
     * then also runs applyTamingSideEffects.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
    public void tame(Player player) { setTame(true, true); setOwnerUUID(player.getUUID()); }
    @Nullable public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(@Nullable UUID uuid) { ownerUUID = uuid; }
    public boolean isOwnedBy(LivingEntity entity) { return entity.getUUID().equals(ownerUUID); }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean sit) { orderedToSit = sit; }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }

    @Nullable
    public LivingEntity getOwner() {
        if (ownerUUID == null) return null;
        for (Entity e : level().getAllEntities()) if (e instanceof LivingEntity owner && !e.isRemoved() && ownerUUID.equals(e.getUUID())) return owner;
        return null;
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Sitting", orderedToSit);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        tame = tag.hasUUID("Owner");
        ownerUUID = tame ? tag.getUUID("Owner") : null;
        orderedToSit = inSittingPose = tag.getBoolean("Sitting");
    }

    public static class TamableAnimalPanicGoal extends Goal {
        public TamableAnimalPanicGoal(TamableAnimal mob, double speed, TagKey<DamageType> panicCauses) {}
        public boolean canUse() { return false; }
    }
}
