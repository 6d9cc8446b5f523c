// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod tests, with their vanilla members.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Members are fixed in code here; Minecraft fills each tag from data packs at load.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = create("is_fire").add("in_fire", "campfire", "on_fire", "lava", "hot_floor", "unattributed_fireball", "fireball");
    public static final TagKey<DamageType> IS_EXPLOSION = create("is_explosion").add("explosion", "player_explosion", "bad_respawn_point", "fireworks");
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability").add("out_of_world", "generic_kill");
    public static final TagKey<DamageType> PANIC_ENVIRONMENTAL_CAUSES = create("panic_environmental_causes").add("cactus", "freeze", "hot_floor", "in_fire", "lava", "lightning_bolt", "on_fire");

    private static TagKey<DamageType> create(String name) { return TagKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("damage_type")), ResourceLocation.withDefaultNamespace(name)); }
}
