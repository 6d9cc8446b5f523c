/*
 * Supplies GeckoLib with fixed resource locations for the snowboard: one geometry file and one
 * texture, both in the teatms_arctic_expansion namespace, returned the same for every entity
 * instance.
 */
package com.weldezo.arctic_expansion.entity.custom;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SnowboardModel extends GeoModel<SnowboardEntity>{

    @Override
    public ResourceLocation getModelResource(SnowboardEntity animatable) {
        // Resolved under that namespace's assets folder, so the file must sit at
        // geo/snowboard.geo.json there.
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "geo/snowboard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SnowboardEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/snowboard.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SnowboardEntity animatable) {
        return null;
    }
}
