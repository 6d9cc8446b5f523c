// Stand-in for Minecraft's DefaultAttributes: each entity type's attribute defaults (the mod's from EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only these three types have defaults here, whereas vanilla registers one for every
        // living entity type.
        put(EntityType.COW, Cow.createAttributes().build());
        put(EntityType.MOOSHROOM, Cow.createAttributes().build());
        put(EntityType.SNIFFER, Sniffer.createAttributes().build());
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
}
