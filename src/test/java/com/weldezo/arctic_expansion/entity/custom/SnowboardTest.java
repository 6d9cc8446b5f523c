/*
 * Checks the snowboard: placing it from the item, who can mount it, speed on snow versus stone,
 * turning, jumping, landing without fall damage, slowing in powder snow and breaking into its
 * item. The test players are rider at z -5 and other at x 9, both in the shared overworld. Boards
 * are placed by the place helper.
 */
package com.weldezo.arctic_expansion.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.items.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SnowboardTest {
    final ServerLevel level = TestWorld.overworld();
    final ServerPlayer rider = TestWorld.player(level, new BlockPos(0, 65, -5), 0), other = TestWorld.player(level, new BlockPos(9, 65, -5), 0);

    /**
     * Lays 8 floor blocks along z at column x, uses the item on the first block, and returns the
     * board found in the block above it.
     */
    SnowboardEntity place(int x, Block floor) {
        for (int z = 0; z < 8; z++) level.setBlock(new BlockPos(x, 64, z), floor.defaultBlockState(), 3);
        var stack = new ItemStack(ModItems.SNOWBOARD_ITEM.get());
        rider.setItemInHand(InteractionHand.MAIN_HAND, stack);
        var on = new BlockPos(x, 64, 0);
        stack.useOn(new UseOnContext(rider, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, on, false)));
        return level.getEntitiesOfClass(SnowboardEntity.class, new AABB(on.above())).get(0);
    }

    @Test
    void placedAndRidden() {
        // The board at x 0 sits on snow; the one at x 4 sits on stone.
        SnowboardEntity snow = place(0, Blocks.SNOW_BLOCK), stone = place(4, Blocks.STONE);
        // The rider mounts with CONSUME. A later click by other returns PASS, and the rider stays
        // the only passenger.
        assertEquals(InteractionResult.CONSUME, rider.interactOn(snow, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, other.interactOn(snow, InteractionHand.MAIN_HAND));
        assertEquals(List.of(rider), snow.getPassengers());
        other.interactOn(stone, InteractionHand.MAIN_HAND);
        // One tick lets other settle on the stone board before forward input begins.
        TestWorld.tick(level, 1);
        rider.zza = other.zza = 1;
        TestWorld.tick(level, 1);
        // The same forward input gives speed 0.0576 on snow but only 0.0035 on stone.
        assertEquals(0.0576, snow.getDeltaMovement().horizontalDistance(), 1e-6);
        assertEquals(0.0035, stone.getDeltaMovement().horizontalDistance(), 1e-6);
        rider.zza = 0;
        // With the rider facing yaw 90, the board's yaw reads 25 after one tick and 100 after
        // five.
        rider.setYRot(90);
        TestWorld.tick(level, 1);
        assertEquals(25, snow.getYRot());
        TestWorld.tick(level, 4);
        assertEquals(100, snow.getYRot());
        // Jumping lifts the board above y 65.9 within one tick.
        rider.setJumping(true);
        TestWorld.tick(level, 1);
        assertTrue(snow.getY() > 65.9);
    }

    @Test
    void fallPowderSnowFrictionAndBreaking() {
        SnowboardEntity board = place(0, Blocks.STONE);
        rider.startRiding(board);
        // Dropped from y 80 with the rider aboard, it must land within 40 ticks and leave the
        // rider at full health.
        board.setPos(0.5, 80, 0.5);
        TestWorld.tick(level, 40);
        assertTrue(board.onGround() && rider.getHealth() == rider.getMaxHealth());
        rider.stopRiding();
        // Powder snow fills the board's own block; a z speed of 0.2 falls to 0.14 in one tick, a
        // factor of 0.7.
        level.setBlock(new BlockPos(0, 65, 0), Blocks.POWDER_SNOW.defaultBlockState(), 3);
        board.setDeltaMovement(0, 0, 0.2);
        TestWorld.tick(level, 1);
        assertEquals(0.14, board.getDeltaMovement().z, 1e-9);
        // One generic hit removes the board and drops a snowboard item in its block.
        assertTrue(board.hurt(board.damageSources().generic(), 1) && board.isRemoved());
        assertSame(ModItems.SNOWBOARD_ITEM.get(), level.getEntitiesOfClass(ItemEntity.class, new AABB(new BlockPos(0, 65, 0))).get(0).getItem().getItem());
    }
}
