// Stand-in for Minecraft's PacketListener: the receiving side of packets (marker here).
package net.minecraft.network;

public interface PacketListener {
}
