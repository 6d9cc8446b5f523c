// Stand-in for Minecraft's ThrowableProjectile: flies by its motion with drag and gravity; the first non-air, non-fluid block on its way is hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getY(0.85) - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    public void tick() {
        super.tick();
        Vec3 from = position(), motion = getDeltaMovement();
        int steps = (int) Math.ceil(motion.length() / 0.1) + 1;
        BlockPos last = blockPosition();
        for (int i = 1; i <= steps && !isRemoved(); i++) {
            Vec3 p = from.add(motion.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p);
            BlockState state = level().getBlockState(pos);
            // Only blocks are hit in this stub, unlike Minecraft, which also hits entities along
            // the way.
            if (!state.isAir() && state.getFluidState().isEmpty()) { onHit(new BlockHitResult(p, face(last, pos), pos, false)); return; }
            last = pos;
        }
        setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
        // Drag stays 0.99 even in water here, unlike Minecraft, which uses 0.8 there.
        setDeltaMovement(motion.scale(0.99).add(0, -0.03, 0));
    }

    private static Direction face(BlockPos from, BlockPos hit) {
        if (from.getY() != hit.getY()) return from.getY() > hit.getY() ? Direction.UP : Direction.DOWN;
        if (from.getX() != hit.getX()) return from.getX() > hit.getX() ? Direction.EAST : Direction.WEST;
        return from.getZ() > hit.getZ() ? Direction.SOUTH : Direction.NORTH;
    }
}
