// Stand-in for Minecraft's LightningBolt: on its first tick it strikes (thunderHit) every other entity within 3 blocks, then goes.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void tick() {
        if (level() instanceof ServerLevel level)
            for (Entity e : level.getEntitiesOfClass(Entity.class, getBoundingBox().inflate(3), e -> e != this)) e.thunderHit(level, this);
        discard();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
