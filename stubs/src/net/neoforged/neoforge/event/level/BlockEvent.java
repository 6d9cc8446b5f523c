// Stand-in for NeoForge's BlockEvent: a block change at a position, posted on the game bus by the host's BlockItem and Level.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        /**
         * The entity argument is dropped, so there is no getEntity() here, unlike NeoForge's
         * EntityPlaceEvent, which keeps it.
         */
        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placedBlock, Entity entity) { super(level, pos, placedBlock); }
    }

    public static class NeighborNotifyEvent extends BlockEvent implements ICancellableEvent {
        public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
    }
}
