// Stand-in for GeckoLib's AnimatableManager: an animatable's controllers by name; triggers and runs them.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    /**
     * A null controller name finds no controller here, so nothing plays. GeckoLib instead tries
     * every controller until one accepts the trigger.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    public void process(boolean moving) { controllers.values().forEach(c -> c.process(moving)); }

    public static final class ControllerRegistrar {
        private final Map<String, ? extends AnimationController<?>> controllers;

        ControllerRegistrar(Map<String, ? extends AnimationController<?>> controllers) { this.controllers = controllers; }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> c : added) ((Map) controllers).put(c.getName(), c);
            return this;
        }
    }
}
