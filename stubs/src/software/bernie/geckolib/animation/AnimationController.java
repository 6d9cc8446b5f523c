// Stand-in for GeckoLib's AnimationController: runs its state handler plainly, keeps the current animation and speed,
// and records the triggerable animations it was asked to play (in `triggered`).
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final Function<AnimationState<T>, PlayState> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current;
    private double speed = 1;
    public final List<String> triggered = new ArrayList<>();

    /**
     * The animatable and transitionTicks are ignored, so no blending happens between animations,
     * unlike GeckoLib's controller.
     */
    public AnimationController(T animatable, String name, int transitionTicks, Function<AnimationState<T>, PlayState> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerable.put(name, animation); return this; }
    public void setAnimationSpeed(double speed) { this.speed = speed; }
    public double getAnimationSpeed() { return speed; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public RawAnimation getCurrentRawAnimation() { return current; }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) return false;
        triggered.add(animName);
        current = animation;
        return true;
    }

    public PlayState process(boolean moving) { return handler.apply(new AnimationState<>(this, moving)); }
}
