/*
 * Names the model layers for the frozen sniffer and snowshroom. Each key pairs a namespaced id
 * with the main layer. Layer-definition registration and the renderers must both use the same key
 * to find the model.
 */
package com.weldezo.arctic_expansion.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation FROZEN_SNIFFER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "frozen_sniffer"), "main");

    public static final ModelLayerLocation SNOWSHROOM =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "snowshroom"), "main");
}
