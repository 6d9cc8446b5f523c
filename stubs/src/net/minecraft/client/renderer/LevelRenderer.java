// Stand-in for Minecraft's LevelRenderer: draws a box's 12 edges as pairs of line vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /**
     * The colour arguments are ignored and no normals are written, while Minecraft colours each
     * line vertex.
     */
    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        double[][] c = {{box.minX, box.maxX}, {box.minY, box.maxY}, {box.minZ, box.maxZ}};
        for (int i = 0; i < 8; i++) for (int axis = 0; axis < 3; axis++) if ((i >> axis & 1) == 0)
            for (int e : new int[]{i, i | 1 << axis}) consumer.addVertex(poseStack.last().pose(), (float) c[0][e & 1], (float) c[1][e >> 1 & 1], (float) c[2][e >> 2 & 1]);
    }
}
