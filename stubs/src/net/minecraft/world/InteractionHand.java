// Stand-in for Minecraft's InteractionHand: the hand a player uses (only the main hand here).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
