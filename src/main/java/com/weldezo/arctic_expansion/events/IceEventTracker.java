/*
 * Listens on the game event bus and melts ice into water when one of the positions in
 * FrostChestEntity.ACTIVE_HOT_SPRINGS is close enough. Entity placements and neighbor
 * notifications both run the same check, and placements in a full Level also pass the position to
 * SakuraGolemEntity.trySpawnGolem.
 */
package com.weldezo.arctic_expansion.events;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "teatms_arctic_expansion")
public class IceEventTracker {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        handleIceChange(event.getLevel(), event.getPos(), event.getState());
        // The golem check takes a full Level, so it is skipped when the event's accessor is some
        // other kind of LevelAccessor.
        if (event.getLevel() instanceof Level level) SakuraGolemEntity.trySpawnGolem(level, event.getPos());
    }

    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        handleIceChange(event.getLevel(), event.getPos(), event.getState());
    }

    // Ice within 10 blocks of an active hot spring melts into water
    private static void handleIceChange(LevelAccessor level, BlockPos pos, BlockState state) {
        if (state.is(Blocks.ICE)) {
            for (BlockPos springPos : FrostChestEntity.ACTIVE_HOT_SPRINGS) {
                // Squared distance avoids a square root: ice at offset (6, 0, 8) from a spring
                // gives 36 + 64 = 100, which is not above the limit, so it melts.
                if (springPos.distSqr(pos) <= 100.0) {
                    level.setBlock(pos, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
                    return;
                }
            }
        }
    }
}
