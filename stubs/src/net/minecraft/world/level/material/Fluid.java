// Stand-in for Minecraft's Fluid: a fluid kind with its id (for fluid tags) and whether its state is a source.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    final ResourceLocation id;
    final boolean source;

    Fluid(String id, boolean source) { this.id = ResourceLocation.withDefaultNamespace(id); this.source = source; }

    public FluidState defaultFluidState() { return new FluidState(this); }
}
