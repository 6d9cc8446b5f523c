// Stand-in for GeckoLib's GeoBlockEntity: a block entity animatable; triggerAnim hands the trigger to its controller.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
