/*
 * Renders FrostChestItem through GeckoLib with a defaulted block model. Its geometry, texture and
 * animation files are found from the mod-namespaced id frost_chest.
 */
package com.weldezo.arctic_expansion.items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FrostChestItemRenderer extends GeoItemRenderer<FrostChestItem> {
    public FrostChestItemRenderer() {
        super(new DefaultedBlockGeoModel<FrostChestItem>
                (ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "frost_chest")));
    }
}
