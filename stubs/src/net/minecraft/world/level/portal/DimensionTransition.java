// Stand-in for Minecraft's DimensionTransition: where an entity changing dimension lands and what runs after.
package net.minecraft.world.level.portal;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, Consumer<Entity> postDimensionTransition) {
    public static final Consumer<Entity> DO_NOTHING = e -> { };
}
