// Stand-in for Minecraft's LevelChunk: a 16x16 column of 24 sections (y -64 to 319), created on first use with the level's default biome.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final LevelChunkSection[] sections;

    public LevelChunk(Level level, ChunkPos pos, Holder<Biome> biome) {
        this.level = level; this.pos = pos;
        sections = new LevelChunkSection[(level.getMaxBuildHeight() - level.getMinBuildHeight()) >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(new PalettedContainer<>(biome));
    }

    public ChunkPos getPos() { return pos; }
    public int getSectionIndex(int y) { return (y >> 4) - (level.getMinBuildHeight() >> 4); }
    public LevelChunkSection[] getSections() { return sections; }
    public LevelChunkSection getSection(int index) { return sections[index]; }
    /**
     * Does nothing in this stub, whereas Minecraft's chunk records the flag so the chunk is saved
     * later.
     */
    public void setUnsaved(boolean unsaved) { }
}
