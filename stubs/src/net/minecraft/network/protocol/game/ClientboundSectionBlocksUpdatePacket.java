// Stand-in for Minecraft's ClientboundSectionBlocksUpdatePacket: a chunk section and the changed positions in it.
package net.minecraft.network.protocol.game;

import it.unimi.dsi.fastutil.shorts.ShortSet;
import net.minecraft.core.SectionPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.chunk.LevelChunkSection;

public record ClientboundSectionBlocksUpdatePacket(SectionPos sectionPos, ShortSet positions, LevelChunkSection section) implements Packet<ClientGamePacketListener> {
}
