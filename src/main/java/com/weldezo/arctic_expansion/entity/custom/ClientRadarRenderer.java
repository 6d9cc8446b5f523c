/*
 * Keeps a client-side map from ore position to remaining highlight ticks and draws an outline box
 * around each entry. Every client tick counts all entries down by one and drops those that reach
 * zero. After translucent blocks are rendered, each remaining position gets a line box. Both
 * handlers run on the client only and share the one static map.
 */
package com.weldezo.arctic_expansion.entity.custom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Ores found by a tamed skulk penguin's radar, kept on the client for highlighting.
 */
@EventBusSubscriber(modid = "teatms_arctic_expansion", value = Dist.CLIENT)
public class ClientRadarRenderer {
    /**
     * Ore position to the ticks it stays highlighted. PenguinEntity writes 140 per ore found.
     */
    public static final Map<BlockPos, Integer> HIGHLIGHTED_ORES = new HashMap<>();

    /**
     * An entry written as 140 falls to 139 on the next tick; on the 140th tick it reaches 0 and is
     * removed, so it lasts 140 client ticks.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Decrementing first and pruning afterwards means an entry written as 1 is gone after one
        // tick.
        HIGHLIGHTED_ORES.replaceAll((pos, ticks) -> ticks - 1);
        // Removing through values() deletes the matching keys from the map itself.
        HIGHLIGHTED_ORES.values().removeIf(ticks -> ticks <= 0);
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Returns early for every other stage and when nothing is highlighted, so no line buffer
        // is requested then.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || HIGHLIGHTED_ORES.isEmpty()) return;
        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().getPosition();
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer lines = buffers.getBuffer(RenderType.lines());
        poseStack.pushPose();
        // The boxes are in world coordinates and the pose is relative to the camera, so moving by
        // minus the camera position puts them in the right place.
        poseStack.translate(-camera.x, -camera.y, -camera.z);
        for (BlockPos pos : HIGHLIGHTED_ORES.keySet()) {
            // new AABB(pos) spans the whole block cell; the colour is red 1, green 0.8, blue 0,
            // fully opaque.
            LevelRenderer.renderLineBox(poseStack, lines, new AABB(pos), 1.0F, 0.8F, 0.0F, 1.0F);
        }
        // Pops the camera translation before drawing so the pose stack is back as it was for later
        // renderers.
        poseStack.popPose();
        // Ends the lines batch here so the boxes are drawn in this stage and not held until later.
        buffers.endBatch(RenderType.lines());
    }
}
