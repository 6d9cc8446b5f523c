// Stand-in for GeckoLib's RenderUtil: the current render tick from the wall clock (20 ticks a second).
package software.bernie.geckolib.util;

public final class RenderUtil {
    public static double getCurrentTick() { return System.nanoTime() / 50_000_000.0; }
}
