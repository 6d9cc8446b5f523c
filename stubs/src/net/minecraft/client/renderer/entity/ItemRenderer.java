// Stand-in for Minecraft's ItemRenderer: draws nothing; records each stack it was asked to draw and the pose it was drawn at.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<ItemStack> drawnItems = new ArrayList<>();
    public final List<Matrix4f> drawnPoses = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        drawnItems.add(stack);
        drawnPoses.add(new Matrix4f(poseStack.last().pose()));
    }
}
