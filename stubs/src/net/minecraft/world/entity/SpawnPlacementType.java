// Stand-in for Minecraft's SpawnPlacementType: where a mob may be placed when spawning naturally.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
