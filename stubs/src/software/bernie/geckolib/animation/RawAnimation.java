// Stand-in for GeckoLib's RawAnimation: an ordered list of "play <name>" / "loop <name>" stages, compared by value.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String name) { stages.add("play " + name); return this; }
    public RawAnimation thenLoop(String name) { stages.add("loop " + name); return this; }

    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }
    @Override public int hashCode() { return stages.hashCode(); }
    @Override public String toString() { return String.join(", ", stages); }
}
