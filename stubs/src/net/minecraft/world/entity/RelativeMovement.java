// Stand-in for Minecraft's RelativeMovement: only named as a teleport parameter (the host treats all coordinates as absolute).
package net.minecraft.world.entity;

public enum RelativeMovement { }
