package com.weldezo.arctic_expansion.entity.custom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

/**
 * Ores found by a tamed skulk penguin's radar, kept on the client for highlighting.
 */
public class ClientRadarRenderer {
    /**
     * Ore position to the ticks it stays highlighted. PenguinEntity writes 140 per ore found.
     */
    public static final Map<BlockPos, Integer> HIGHLIGHTED_ORES = new HashMap<>();
}
