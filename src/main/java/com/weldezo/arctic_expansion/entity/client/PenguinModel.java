package com.weldezo.arctic_expansion.entity.client;

import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PenguinModel extends GeoModel<PenguinEntity> {

    // 1. Tell Minecraft where the MODEL file is (based on variant)
    @Override
    public ResourceLocation getModelResource(PenguinEntity object) {
        // Get the variant name
        String variantName = object.getVariant().getName();

        // The variant name is spliced into the file name, so each variant needs its own file at
        // geo/penguin/penguin_<name>.geo.json.
        return ResourceLocation.fromNamespaceAndPath(
                "teatms_arctic_expansion",
                "geo/penguin/penguin_" + variantName + ".geo.json"
        );
    }

    // 2. Tell Minecraft where the TEXTURE is (based on variant and state)
    @Override
    public ResourceLocation getTextureResource(PenguinEntity object) {
        String variantName = object.getVariant().getName();

        // Order matters: babyhood is checked first, so a tamed or sitting baby still gets the baby
        // texture. The sitting texture applies only to tamed adults, and untamed adults never
        // sit-swap.
        if (object.isBaby()) {
            return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/penguin/" + variantName + "/baby_" + variantName + "_penguin.png");
        } else if (object.isTame()) {
            if(object.isInSittingPose()) {
                return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/penguin/" + variantName + "/penguin_" + variantName + "_tamed_sit.png");
            }
            return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/penguin/" + variantName + "/penguin_" + variantName + "_tamed.png");
        } else {
            return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/penguin/" + variantName + "/penguin_" + variantName + ".png");
        }

    }

    // 3. Tell Minecraft where the ANIMATION file is
    @Override
    public ResourceLocation getAnimationResource(PenguinEntity animatable) {
        // One animation file covers all variants
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "animations/penguin/penguin.animation.json");
    }
}
