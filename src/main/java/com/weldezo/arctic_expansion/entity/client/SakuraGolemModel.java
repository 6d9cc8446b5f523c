/*
 * Chooses the GeckoLib assets for a sakura golem. Geometry and animations come from fixed paths,
 * while the texture is picked again on each call from the entity's active flag and its override
 * state.
 */
package com.weldezo.arctic_expansion.entity.client;

import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SakuraGolemModel extends GeoModel<SakuraGolemEntity> {
    @Override
    public ResourceLocation getModelResource(SakuraGolemEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "geo/sakura_golem/sakura_golem.geo.json");
    }

    /**
     * Picks among three textures. An inactive golem gets the inactive texture whatever its
     * override state. An active one gets the golden texture only when its override state equals
     * STATE_PERMA_ACTIVE, and the normal one otherwise.
     */
    @Override
    public ResourceLocation getTextureResource(SakuraGolemEntity entity) {
        // Active state (golden if overridden, normal otherwise)
        if (entity.isActive()) {
            if (entity.getOverrideState() == SakuraGolemEntity.STATE_PERMA_ACTIVE) {
                return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/sakura_golem/golden_sakura_golem.png");
            }
            return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/sakura_golem/sakura_golem.png");
        }
        // Inactive state
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/sakura_golem/sakura_golem_inactive.png");
    }

    /**
     * The same animation file is returned in every state, so only the texture changes between
     * active and inactive.
     */
    @Override
    public ResourceLocation getAnimationResource(SakuraGolemEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "animations/sakura_golem/sakura_golem.animation.json");
    }
}
