// Stand-in for Minecraft's ItemEntity: a dropped stack that falls to the ground and drifts slowly in water.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        moveTo(x, y, z, 0, 0);
        item = stack;
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }

    /**
     * Nothing picks this item up, merges it or despawns it here, unlike Minecraft, which removes
     * it after 6000 ticks.
     */
    public void tick() {
        super.tick();
        boolean water = isInWater();
        if (!water) addDeltaMovement(new Vec3(0, -0.04, 0));
        move(MoverType.SELF, getDeltaMovement());
        double f = water ? 0.9 : onGround() ? 0.588 : 0.98;
        setDeltaMovement(getDeltaMovement().multiply(f, water ? 0.9 : 0.98, f));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    /**
     * Nothing is saved in this stub, unlike Minecraft, which saves the stack.
     */
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
