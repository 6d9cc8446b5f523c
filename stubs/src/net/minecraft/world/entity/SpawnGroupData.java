// Stand-in for Minecraft's SpawnGroupData: data shared by mobs spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
