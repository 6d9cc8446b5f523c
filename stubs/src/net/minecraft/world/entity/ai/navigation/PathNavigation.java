// Stand-in for Minecraft's PathNavigation: no path finding; each tick steers the mob straight at its target until it is within half a block.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    @Nullable private Vec3 targetPos;
    @Nullable private Entity targetEntity;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /**
     * Always true in this stub, which builds no path, unlike Minecraft, which returns false when
     * no path can be made.
     */
    public boolean moveTo(double x, double y, double z, double speed) { targetPos = new Vec3(x, y, z); targetEntity = null; this.speed = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { targetEntity = entity; targetPos = null; this.speed = speed; return true; }
    public void stop() { targetPos = null; targetEntity = null; }
    public boolean isDone() { return targetPos == null && targetEntity == null; }
    public boolean isStuck() { return false; }
    @Nullable public Vec3 getTarget() { return targetEntity != null ? targetEntity.position() : targetPos; }

    public void tick() {
        Vec3 t = getTarget();
        if (t == null) return;
        double dx = t.x - mob.getX(), dz = t.z - mob.getZ();
        if (dx * dx + dz * dz < 0.25) stop();
        else mob.getMoveControl().setWantedPosition(t.x, t.y, t.z, speed);
    }
}
