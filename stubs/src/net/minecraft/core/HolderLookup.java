// Stand-in for Minecraft's HolderLookup: only the Provider type that registry-aware methods take.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
