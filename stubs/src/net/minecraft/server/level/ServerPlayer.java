// Stand-in for Minecraft's ServerPlayer: a player on a ServerLevel whose connection records the packets sent to it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, BlockPos pos, float yRot) { super(level, pos, yRot); }
}
