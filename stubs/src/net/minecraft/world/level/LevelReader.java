// Stand-in for Minecraft's LevelReader: blocks plus biomes, heightmaps and entity obstruction.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);
    boolean isUnobstructed(Entity entity);
    int getHeight(Heightmap.Types type, int x, int z);
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
