// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer made for a registry access.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { }
}
