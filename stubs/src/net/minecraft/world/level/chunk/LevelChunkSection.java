// Stand-in for Minecraft's LevelChunkSection: a 16-block-high slice of a chunk holding its biome cells in a private `biomes` field.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class LevelChunkSection {
    private PalettedContainer<Holder<Biome>> biomes;

    public LevelChunkSection(PalettedContainer<Holder<Biome>> biomes) { this.biomes = biomes; }

    public Holder<Biome> getNoiseBiome(int x, int y, int z) { return biomes.get(x, y, z); }
}
