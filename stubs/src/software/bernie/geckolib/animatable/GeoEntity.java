// Stand-in for GeckoLib's GeoEntity: marks an entity as animatable.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
