// Stand-in for Minecraft's PathType: kinds of path node a mob can be given a malus for.
package net.minecraft.world.level.pathfinder;

public enum PathType { WATER }
