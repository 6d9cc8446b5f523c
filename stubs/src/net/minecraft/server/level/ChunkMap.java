// Stand-in for Minecraft's ChunkMap: players within 10 chunks track a chunk; biome resends go to them as packets.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.network.protocol.game.ClientboundChunksBiomesPacket;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Ignores boundaryOnly, and sends biomes as one packet per chunk instead of Minecraft's one packet
 * per player.
 */
public class ChunkMap {
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) { this.level = level; }

    public List<ServerPlayer> getPlayers(ChunkPos pos, boolean boundaryOnly) {
        return level.players().stream().filter(p -> {
            ChunkPos c = new ChunkPos(p.blockPosition());
            return Math.max(Math.abs(c.x() - pos.x()), Math.abs(c.z() - pos.z())) <= 10;
        }).toList();
    }

    public void resendBiomesForChunks(List<LevelChunk> chunks) {
        for (LevelChunk chunk : chunks) for (ServerPlayer p : getPlayers(chunk.getPos(), false)) p.connection.send(ClientboundChunksBiomesPacket.forChunks(List.of(chunk)));
    }
}
