// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
    public static float wrapDegrees(float deg) { float d = deg % 360f; if (d >= 180f) d -= 360f; if (d < -180f) d += 360f; return d; }
    /**
     * Exact here; Minecraft's is table-approximated.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
