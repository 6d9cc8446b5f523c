/*
 * Draws sniffers with the stock sniffer renderer, which supplies the model and its animations, but
 * swaps in one fixed texture from the mod's namespace.
 */
package com.weldezo.arctic_expansion.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnifferRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class FrozenSnifferRenderer extends SnifferRenderer {
    // Path to the custom texture in the resources folder
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/entity/frozen_sniffer.png");

    public FrozenSnifferRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity is ignored, so every sniffer drawn by this renderer, baby or adult, gets the same
     * texture.
     */
    @Override
    public ResourceLocation getTextureLocation(Sniffer entity) {
        return TEXTURE;
    }
}
