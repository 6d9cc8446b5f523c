/*
 * Renders mushroom cows with the vanilla mooshroom model layer wrapped in SnowshroomModelBridge, a
 * fixed snow-themed texture and a 0.7 shadow radius, and adds SnowshroomSnowballLayer as an extra
 * render layer.
 */
package com.weldezo.arctic_expansion.entity.client;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.MushroomCow;

public class SnowshroomRenderer extends MobRenderer<MushroomCow, SnowshroomModelBridge<MushroomCow>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/snowshroom.png");

    public SnowshroomRenderer(EntityRendererProvider.Context pContext) {
        // Bakes the vanilla mooshroom model layer
        super(pContext, new SnowshroomModelBridge<>(pContext.bakeLayer(ModelLayers.MOOSHROOM)), 0.7F);
        // The layer gets this renderer as its parent and the context's item renderer. Through the
        // parent it can reach the bridge, which exposes the body and head parts.
        this.addLayer(new SnowshroomSnowballLayer<>(this, pContext.getItemRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(MushroomCow entity) {
        return TEXTURE;
    }
}
