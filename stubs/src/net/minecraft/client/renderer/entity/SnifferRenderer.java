// Stand-in for Minecraft's SnifferRenderer: the sniffer model baked from the vanilla layer, with the vanilla texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferRenderer extends MobRenderer<Sniffer, SnifferModel<Sniffer>> {
    public SnifferRenderer(EntityRendererProvider.Context context) { super(context, new SnifferModel<>(context.bakeLayer(ModelLayers.SNIFFER)), 1.1F); }

    @Override
    public ResourceLocation getTextureLocation(Sniffer entity) { return ResourceLocation.withDefaultNamespace("textures/entity/sniffer/sniffer.png"); }
}
