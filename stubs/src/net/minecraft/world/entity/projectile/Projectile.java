// Stand-in for Minecraft's Projectile: an entity shot along a rotation; hits go to onHit, block hits on to onHitBlock.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /**
     * Ignored here, unlike Minecraft, which records the owner.
     */
    public void setOwner(@Nullable Entity owner) { }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Inaccuracy is ignored here, so there is no random spread, unlike Minecraft.
        setDeltaMovement(Vec3.directionFromRotation(xRot + roll, yRot).scale(velocity).add(shooter.getDeltaMovement().x, shooter.onGround() ? 0 : shooter.getDeltaMovement().y, shooter.getDeltaMovement().z));
        setRot(yRot, xRot);
    }

    protected void onHit(HitResult result) { if (result instanceof BlockHitResult hit && result.getType() == HitResult.Type.BLOCK) onHitBlock(hit); }
    protected void onHitBlock(BlockHitResult result) {}
}
