// Stand-in for Minecraft's LookControl: keeps the point the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float maxYRot, float maxXRot) { setLookAt(entity.getX(), entity.getY() + entity.getBbHeight() * 0.85, entity.getZ(), maxYRot, maxXRot); }
    /**
     * Only stores the point; the rotation limits are ignored and nothing here turns the head.
     */
    public void setLookAt(double x, double y, double z, float maxYRot, float maxXRot) { wantedX = x; wantedY = y; wantedZ = z; }
    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }
}
