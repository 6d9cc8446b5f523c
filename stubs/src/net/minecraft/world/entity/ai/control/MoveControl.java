// Stand-in for Minecraft's MoveControl: keeps the wanted position; each tick turns the mob toward it and sets its forward speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    private boolean moving;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; moving = true; }
    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public void tick() {
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
        // Ignores wantedY, whereas vanilla also makes the mob jump when the target is higher than
        // a step up.
        if (!moving || dx * dx + dz * dz < 2.5E-7) { mob.zza = 0; return; }
        moving = false;
        float yaw = (float) (Mth.atan2(dz, dx) * 180 / Math.PI) - 90;
        mob.setYRot(mob.getYRot() + Math.max(-90, Math.min(90, Mth.wrapDegrees(yaw - mob.getYRot()))));
        mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        mob.zza = mob.getSpeed();
    }
}
