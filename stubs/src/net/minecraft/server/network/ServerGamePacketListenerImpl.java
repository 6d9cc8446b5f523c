// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; sent packets are kept in a list.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { }

    public void send(Packet<?> packet) { sent.add(packet); }
}
