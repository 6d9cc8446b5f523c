package com.weldezo.arctic_expansion;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import standin.Launcher;

/** Shared set-up for the job tests: the mod loaded by the launcher, a fresh server and players in it. */
public final class TestWorld {
    private TestWorld() {}

    public static ServerLevel overworld() {
        Launcher.load();
        return new MinecraftServer().overworld();
    }

    public static ServerPlayer player(ServerLevel level, BlockPos pos, float yRot) {
        ServerPlayer player = new ServerPlayer(level, pos, yRot);
        level.addFreshEntity(player);
        return player;
    }

    public static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) level.tick();
    }
}
