/*
 * Tells GeckoLib which geometry, texture and animation files to load for an orca. Each getter
 * returns a fixed path in the mod's namespace whatever entity is passed in, so all orcas share one
 * look.
 */
package com.weldezo.arctic_expansion.entity.client;

import com.weldezo.arctic_expansion.entity.custom.OrcaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OrcaModel extends GeoModel<OrcaEntity> {
    @Override
    public ResourceLocation getModelResource(OrcaEntity object) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "geo/orca/orca.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrcaEntity object) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/orca/orca.png");
    }

    /**
     * The controller in OrcaEntity loops animations named "swim" and "idle", so those names must
     * exist in this file.
     */
    @Override
    public ResourceLocation getAnimationResource(OrcaEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "animations/orca/orca.animation.json");
    }
}
