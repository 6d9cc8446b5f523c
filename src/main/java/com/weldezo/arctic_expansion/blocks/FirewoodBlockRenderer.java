/*
 * Renders the firewood block with GeckoLib, using the default model paths derived from the
 * firewood id. Each frame it reads FirewoodBlock.FACING from the block state and turns the model
 * about the vertical axis before the parent draws it. Texture lookup keeps the parent's result.
 */
package com.weldezo.arctic_expansion.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FirewoodBlockRenderer extends GeoBlockRenderer<FirewoodBlockEntity> {
    public FirewoodBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new DefaultedBlockGeoModel<>(ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "firewood")));
    }


    @Override
    public ResourceLocation getTextureLocation(FirewoodBlockEntity animatable) {
        return super.getTextureLocation(animatable);
    }

    @Override
    public void preRender(PoseStack poseStack, FirewoodBlockEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        BlockState state = animatable.getBlockState();
        // A state without FACING is drawn in its unrotated pose.
        if (state.hasProperty(FirewoodBlock.FACING)) {
            float rotation = 0;
            Direction dir = state.getValue(FirewoodBlock.FACING);
            // Worked cases: facing NORTH gives 180 degrees, so the model is turned half a circle.
            // SOUTH gives 0, the model's own orientation. UP or DOWN match no case and also stay
            // at 0.
            switch (dir) {
                case EAST -> rotation = 90.0F;
                case WEST -> rotation = 270.0F;
                case NORTH -> rotation = 180.0F;
                case SOUTH -> rotation = 0.0F;
            }
            // Rotate the model around the block's center
            poseStack.translate(0.5D, 0.0D, 0.5D);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
            poseStack.translate(-0.5D, 0.0D, -0.5D);
        }
        // The parent renders with the pose stack as it now stands, so the rotation has to be
        // applied before this call.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}
