// Stand-in for NeoForgeMod: NeoForge's swim speed attribute, registered as neoforge:swim_speed.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class NeoForgeMod {
    /**
     * Registered directly when this class loads, where NeoForge registers it through a deferred
     * register.
     */
    public static final Holder<Attribute> SWIM_SPEED = BuiltInRegistries.ATTRIBUTE.wrapAsHolder(
            BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.fromNamespaceAndPath("neoforge", "swim_speed"), new Attribute("neoforge.swim_speed", 1.0)));
}
