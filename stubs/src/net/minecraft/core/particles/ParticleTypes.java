// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod shows.
package net.minecraft.core.particles;

/**
 * Only nine particles are defined, and none is registered here, unlike Minecraft.
 */
public class ParticleTypes {
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType BUBBLE_COLUMN_UP = new SimpleParticleType("bubble_column_up");
    public static final SimpleParticleType WHITE_SMOKE = new SimpleParticleType("white_smoke");
    public static final SimpleParticleType CHERRY_LEAVES = new SimpleParticleType("cherry_leaves");
    public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("snowflake");
    public static final SimpleParticleType LAVA = new SimpleParticleType("lava");
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
}
