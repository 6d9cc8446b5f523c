// Stand-in for Minecraft's ClientboundChunksBiomesPacket: the chunks whose biomes are resent to a client.
package net.minecraft.network.protocol.game;

import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.chunk.LevelChunk;

public record ClientboundChunksBiomesPacket(List<LevelChunk> chunks) implements Packet<ClientGamePacketListener> {
    public static ClientboundChunksBiomesPacket forChunks(List<LevelChunk> chunks) { return new ClientboundChunksBiomesPacket(List.copyOf(chunks)); }
}
