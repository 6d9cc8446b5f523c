/*
 * GeckoLib model for the snowboard item that points the renderer at its geometry and texture files
 * under the mod namespace, and gives no animation file.
 */
package com.weldezo.arctic_expansion.items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SnowboardItemModel extends GeoModel<SnowboardItem> {

    @Override
    public ResourceLocation getModelResource(SnowboardItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "geo/snowboard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SnowboardItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/snowboard.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SnowboardItem animatable) {
        return null;
    }
}
