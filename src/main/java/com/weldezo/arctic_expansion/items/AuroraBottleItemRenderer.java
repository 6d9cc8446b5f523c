/*
 * GeckoLib item renderer for AuroraBottleItem. It finds its geometry, texture and animation files
 * from the mod-namespaced id aurora_bottle, using GeckoLib's block-model folder conventions.
 */
package com.weldezo.arctic_expansion.items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AuroraBottleItemRenderer extends GeoItemRenderer<AuroraBottleItem> {
    public AuroraBottleItemRenderer() {
        super(new DefaultedBlockGeoModel<AuroraBottleItem>
                (ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion","aurora_bottle")));
    }
}
