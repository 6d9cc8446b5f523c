// Stand-in for Minecraft's ClientLevel: a client-side overworld Level whose tick also posts the client tick event.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientLevel extends Level {
    public ClientLevel() { super(true, Level.OVERWORLD, Biomes.PLAINS, new RegistryAccess()); }

    @Override public void tick() {
        super.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
