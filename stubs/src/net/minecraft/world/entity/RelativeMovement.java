// Stand-in for Minecraft's RelativeMovement: which teleport coordinates are relative (the host treats all as absolute).
package net.minecraft.world.entity;

public enum RelativeMovement { X, Y, Z, Y_ROT, X_ROT }
