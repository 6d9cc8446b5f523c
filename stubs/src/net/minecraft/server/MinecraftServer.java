// Stand-in for Minecraft's MinecraftServer: holds the data registries and the overworld, nether and end as ServerLevels; runs tasks at once.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registries = new RegistryAccess();

    // Host: a server with its three dimensions (plains, the_nether and the_end biomes).
    public MinecraftServer() {
        new ServerLevel(this, Level.OVERWORLD, Biomes.PLAINS);
        new ServerLevel(this, Level.NETHER, Biomes.THE_NETHER);
        new ServerLevel(this, Level.END, Biomes.THE_END);
    }

    public RegistryAccess registryAccess() { return registries; }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public void executeIfPossible(Runnable task) { task.run(); }
}
