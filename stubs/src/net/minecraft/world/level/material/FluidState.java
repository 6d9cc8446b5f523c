// Stand-in for Minecraft's FluidState: the fluid in a block, tested against fluid tags by id.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public boolean isSource() { return type.source; }
    public boolean is(TagKey<Fluid> tag) { return tag.contains(type.id); }
}
