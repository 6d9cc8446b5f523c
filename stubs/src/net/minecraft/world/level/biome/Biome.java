// Stand-in for Minecraft's Biome: a base temperature read from biome JSON; below 0.15 it snows.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    // Host: decodes data/<ns>/worldgen/biome/<path>.json for RegistryAccess.
    public static Biome fromJson(JsonObject json) {
        return new Biome(json.get("temperature").getAsFloat());
    }

    public float getBaseTemperature() { return temperature; }
    public boolean coldEnoughToSnow(BlockPos pos) { return temperature < 0.15F; }
}
