// Stand-in for Minecraft's DustParticleOptions: a coloured dust particle with a scale.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = scale; }
    public Vector3f getColor() { return color; }
    public float getScale() { return scale; }
    public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
    public String toString() { return "minecraft:dust " + color + " " + scale; }
}
