// Stand-in for Minecraft's BlockBehaviour: a block's properties and the overridable behaviour the host calls (defaults do nothing).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
    /**
     * Empty here; Minecraft's default removes the block entity when the block at the position
     * changes to another block.
     */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    /**
     * Properties here has no random-ticks flag, while Minecraft only random-ticks blocks whose
     * properties enable it.
     */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)); }

    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        float strength;
        SoundType soundType = SoundType.STONE;
        boolean occlusion = true, ignitedByLava;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.mapColor = o.mapColor; p.strength = o.strength; p.soundType = o.soundType; p.occlusion = o.occlusion; p.ignitedByLava = o.ignitedByLava; p.lightEmission = o.lightEmission;
            return p;
        }

        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        public Properties strength(float s) { strength = s; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties noOcclusion() { occlusion = false; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
    }
}
