// Stand-in for Minecraft's ServerLevel: the server side of a Level, one dimension of a MinecraftServer; records particles sent to players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    // Host: a new dimension of the server, replacing any level it had under that key; biomes start as defaultBiome.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ResourceKey<Biome> defaultBiome) {
        super(false, dimension, defaultBiome, server.registryAccess());
        this.server = server;
        server.levels.put(dimension, this);
    }

    @Override public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }

    @Override public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p && !p.isRemoved()) out.add(p);
        return out;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Object[]{particle, x, y, z, count});
        return count;
    }
}
