/*
 * Renders FirewoodItem with a GeckoLib defaulted block model. Its geometry, texture and animation
 * files are found from the mod-namespaced id firewood.
 */
package com.weldezo.arctic_expansion.items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FirewoodItemRenderer extends GeoItemRenderer<FirewoodItem> {
    public FirewoodItemRenderer() {
        super(new DefaultedBlockGeoModel<FirewoodItem>
                (ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "firewood")));
    }
}
