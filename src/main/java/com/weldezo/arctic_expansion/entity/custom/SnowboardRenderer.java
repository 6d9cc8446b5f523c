/*
 * Draws snowboard entities through GeckoLib using SnowboardModel, and before the base pre-render
 * step turns the pose to the entity's yaw, smoothed between the last two ticks.
 */
package com.weldezo.arctic_expansion.entity.custom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SnowboardRenderer extends GeoEntityRenderer<SnowboardEntity> {
    public SnowboardRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SnowboardModel());
    }

    public boolean isShaking(SnowboardRenderer animatable) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(SnowboardEntity animatable) {
        return super.getTextureLocation(animatable);
    }

    @Override
    public void preRender(PoseStack poseStack, SnowboardEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Blends last tick's yaw with the current one by the fraction of the frame elapsed: yRotO
        // 80, yaw 90 and partialTick 0.5 give 85, so turning looks smooth between ticks.
        float interpolatedYaw = Mth.lerp(partialTick, animatable.yRotO, animatable.getYRot());
        poseStack.mulPose(Axis.YP.rotationDegrees(-interpolatedYaw));

        // Called after the rotation so the base renderer builds on the already turned pose.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}
