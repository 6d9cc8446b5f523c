// Stand-in for Minecraft's DamageSource: a damage type key and the entity that caused it; tags are matched by the key's id.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity entity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) { this.type = type; this.entity = entity; }

    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.location()); }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    @Nullable public Entity getEntity() { return entity; }
    public String toString() { return "DamageSource(" + type.location() + ")"; }
}
