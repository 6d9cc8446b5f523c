// Stand-in for GeckoLib's DefaultedBlockGeoModel: geo/block/<path>.geo.json, textures/block/<path>.png and
// animations/block/<path>.animation.json in the id's namespace.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation id;

    public DefaultedBlockGeoModel(ResourceLocation assetSubpath) { this.id = assetSubpath; }

    private ResourceLocation path(String folder, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), folder + "/block/" + id.getPath() + suffix);
    }

    @Override public ResourceLocation getModelResource(T animatable) { return path("geo", ".geo.json"); }
    @Override public ResourceLocation getTextureResource(T animatable) { return path("textures", ".png"); }
    @Override public ResourceLocation getAnimationResource(T animatable) { return path("animations", ".animation.json"); }
}
