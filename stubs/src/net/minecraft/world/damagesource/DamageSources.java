// Stand-in for Minecraft's DamageSources: makes the damage sources the host and its tests deal.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource generic() { return new DamageSource(DamageTypes.GENERIC, null); }
    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, null); }
    public DamageSource inFire() { return new DamageSource(DamageTypes.IN_FIRE, null); }
    /**
     * Always plain explosion; Minecraft picks player_explosion when both entities are given.
     */
    public DamageSource explosion(@Nullable Entity source, @Nullable Entity cause) { return new DamageSource(DamageTypes.EXPLOSION, cause); }
    public DamageSource lightningBolt() { return new DamageSource(DamageTypes.LIGHTNING_BOLT, null); }
    public DamageSource drown() { return new DamageSource(DamageTypes.DROWN, null); }
    public DamageSource fellOutOfWorld() { return new DamageSource(DamageTypes.FELL_OUT_OF_WORLD, null); }
}
