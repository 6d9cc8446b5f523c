package com.weldezo.arctic_expansion.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Draws snowballs where a mooshroom carries its mushrooms: two on the back, one on the head, so
 * the head one turns with the head. Like the mushrooms, none are drawn on a baby.
 */
public class SnowshroomSnowballLayer<T extends MushroomCow> extends RenderLayer<T, SnowshroomModelBridge<T>> {
    private final ItemRenderer itemRenderer;
    private final ItemStack snowball = new ItemStack(Items.SNOWBALL);

    public SnowshroomSnowballLayer(RenderLayerParent<T, SnowshroomModelBridge<T>> renderer, ItemRenderer itemRenderer) {
        super(renderer);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isInvisible() || entity.isBaby()) {
            return;
        }
        SnowshroomModelBridge<T> model = this.getParentModel();
        // The body part lies along the cow, so in its frame +Z points up out of the back and Y
        // runs from head to tail. Units are blocks.
        renderSnowball(poseStack, buffer, packedLight, entity, model.bodyPart, 0.1F, -0.2F, 0.35F, true, 40.0F);
        renderSnowball(poseStack, buffer, packedLight, entity, model.bodyPart, -0.1F, 0.25F, 0.35F, true, -30.0F);
        // In the head's frame -Y is up; the top of the head is at -0.25.
        renderSnowball(poseStack, buffer, packedLight, entity, model.headPart, 0.0F, -0.45F, -0.2F, false, 15.0F);
    }

    private void renderSnowball(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, ModelPart part, float x, float y, float z, boolean onBody, float yaw) {
        poseStack.pushPose();
        part.translateAndRotate(poseStack);
        poseStack.translate(x, y, z);
        // Turn the item upright: on the body its up is +Z, on the head it is -Y.
        poseStack.mulPose(onBody ? Axis.XP.rotationDegrees(90.0F) : Axis.ZP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(yaw));
        poseStack.scale(0.5F, 0.5F, 0.5F);
        this.itemRenderer.renderStatic(this.snowball, ItemDisplayContext.FIXED, packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
    }
}
