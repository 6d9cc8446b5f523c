// Stand-in for Minecraft's EntityRendererProvider: builds an entity renderer from a context that bakes layers from
// Minecraft's EntityModelSet and owns an ItemRenderer that records what it draws.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final ItemRenderer itemRenderer = new ItemRenderer();

        public ItemRenderer getItemRenderer() { return itemRenderer; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return Minecraft.getInstance().getEntityModels().bakeLayer(layer); }
    }
}
