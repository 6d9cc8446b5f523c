// Stand-in for Minecraft's MultiBufferSource: hands out a VertexConsumer per RenderType (tests pass a lambda); BufferSource keeps each type's vertices until endBatch moves them to `drawn`.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vector3f>> building = new HashMap<>();
        public final Map<RenderType, List<Vector3f>> drawn = new HashMap<>();

        public VertexConsumer getBuffer(RenderType type) {
            List<Vector3f> list = building.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() { public VertexConsumer addVertex(float x, float y, float z) { list.add(new Vector3f(x, y, z)); return this; } };
        }

        public void endBatch(RenderType type) { drawn.put(type, Objects.requireNonNullElse(building.remove(type), List.of())); }
    }
}
