// Stand-in for Minecraft's Mob: goal and target selectors, navigation, move and look controls run on the server each tick; interact hands over to mobInteract.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected PathNavigation navigation;
    protected MoveControl moveControl;
    protected LookControl lookControl;
    private final Map<PathType, Float> pathfindingMalus = new HashMap<>();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        moveControl = new MoveControl(this);
        lookControl = new LookControl(this);
        if (!level.isClientSide()) registerGoals();
    }

    protected void registerGoals() {}
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl getLookControl() { return lookControl; }
    public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
    /**
     * Always false here because this stub has no leash, whereas vanilla reports whether the mob is
     * actually leashed.
     */
    public boolean isLeashed() { return false; }
    @Nullable protected SoundEvent getAmbientSound() { return null; }
    public boolean checkSpawnObstruction(LevelReader level) { return level.isUnobstructed(this); }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data) { return data; }

    /**
     * Unlike vanilla, the look control is never ticked, so a point passed to setLookAt is only
     * stored and never turns the mob's head.
     */
    protected void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
    }

    /**
     * Only the yaw turns: maxXRot is ignored and the pitch is left as it is, whereas vanilla also
     * tilts the pitch toward the entity.
     */
    public void lookAt(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.getX() - getX(), dz = entity.getZ() - getZ();
        float yaw = (float) (Mth.atan2(dz, dx) * 180 / Math.PI) - 90;
        setYRot(getYRot() + Math.max(-maxYRot, Math.min(maxYRot, Mth.wrapDegrees(yaw - getYRot()))));
    }

    public void spawnAnim() { level().broadcastEntityEvent(this, (byte) 20); }

    public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // Replaces this mob with a new one of the given type at its place (same rotation, name and age); this one is discarded.
    @Nullable
    public <T extends Mob> T convertTo(EntityType<T> type, boolean transferInventory) {
        if (isRemoved()) return null;
        T mob = type.create(level());
        if (mob == null) return null;
        mob.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
        mob.setCustomName(getCustomName());
        if (this instanceof AgeableMob from && mob instanceof AgeableMob to) to.setAge(from.getAge());
        if (transferInventory) for (EquipmentSlot slot : EquipmentSlot.values()) mob.setItemSlot(slot, getItemBySlot(slot).copy());
        level().addFreshEntity(mob);
        discard();
        return mob;
    }
}
