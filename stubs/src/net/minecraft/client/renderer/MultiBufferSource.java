// Stand-in for Minecraft's MultiBufferSource: hands out a VertexConsumer per RenderType (tests pass a lambda).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);
}
