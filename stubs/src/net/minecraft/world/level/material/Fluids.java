// Stand-in for Minecraft's Fluids: no fluid, water source and flowing water.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", false), WATER = new Fluid("water", true), FLOWING_WATER = new Fluid("flowing_water", false);
}
