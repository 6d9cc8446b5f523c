// Stand-in for Minecraft's ModelLayers: the vanilla layer locations the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation MOOSHROOM = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("mooshroom"), "main");
    public static final ModelLayerLocation SNIFFER = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("sniffer"), "main");
}
