// Stand-in for Minecraft's SpawnPlacementTypes: the placement types the mod names.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() { public String toString() { return "on_ground"; } };
}
