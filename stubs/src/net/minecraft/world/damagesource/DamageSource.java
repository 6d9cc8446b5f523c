// Stand-in for Minecraft's DamageSource: a damage type key; tags are matched by the key's id.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) { this.type = type; }

    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.location()); }
    public String toString() { return "DamageSource(" + type.location() + ")"; }
}
