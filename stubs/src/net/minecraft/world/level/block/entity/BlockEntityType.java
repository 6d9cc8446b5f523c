// Stand-in for Minecraft's BlockEntityType: a registered kind of block entity (the host makes them through the block's newBlockEntity).
package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<JukeboxBlockEntity> JUKEBOX = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace("jukebox"), Builder.of(JukeboxBlockEntity::new, Blocks.JUKEBOX).build(null));

    /**
     * The factory and the valid blocks from Builder.of are dropped, so this type can neither
     * create block entities nor check blocks, unlike Minecraft's.
     */
    private BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) { }

    public static final class Builder<T extends BlockEntity> {
        private final BiFunction<BlockPos, BlockState, T> factory;

        private Builder(BiFunction<BlockPos, BlockState, T> factory) { this.factory = factory; }

        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) { return new Builder<>(factory); }
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(factory); }
    }
}
