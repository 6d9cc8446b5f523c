// Stand-in for Minecraft's AgeableMob: an age that counts toward 0 each tick; below 0 it is a baby.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    public int getAge() { return age; }
    /**
     * Plain field set; Minecraft also syncs the baby flag and calls ageBoundaryReached on growing
     * up.
     */
    public void setAge(int age) { this.age = age; }
    public boolean isBaby() { return age < 0; }

    public void aiStep() {
        super.aiStep();
        if (isAlive() && age != 0) age += age < 0 ? 1 : -1;
    }

    public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Age", age); }
    public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); age = tag.getInt("Age"); }
}
