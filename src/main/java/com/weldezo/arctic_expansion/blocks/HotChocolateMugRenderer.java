/*
 * Draws the hot chocolate mug block entity through GeckoLib, using the model, texture and
 * animation files found under the "hot_chocolate_mug" name in the mod namespace. Before each draw,
 * the pose stack is turned about the block's vertical centre so the model matches the FACING value
 * that the block set on placement. GeckoLib's own preRender then runs on the turned stack.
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

public class HotChocolateMugRenderer extends GeoBlockRenderer<HotChocolateMugBlockEntity> {
    public HotChocolateMugRenderer(BlockEntityRendererProvider.Context context) {
        super(new DefaultedBlockGeoModel<>(ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "hot_chocolate_mug")));
    }

    @Override
    public ResourceLocation getTextureLocation(HotChocolateMugBlockEntity animatable) {
        // Passes straight through to GeckoLib's defaulted texture, so there is no texture variant
        // for the mug.
        return super.getTextureLocation(animatable);
    }

    @Override
    public void preRender(PoseStack poseStack, HotChocolateMugBlockEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        BlockState blockState = animatable.getBlockState();
        // A state without FACING skips rotation and draws unturned.
        if (blockState.hasProperty(HotChocolateMugBlock.FACING)) {
            Direction facing = blockState.getValue(HotChocolateMugBlock.FACING);
            float yRot = 0;

            // Стандартная логика поворота для горизонтальных блоков
            switch (facing) {
                // SOUTH and any other direction keep yRot at 0. A mug placed by a player looking
                // north gets FACING south and so no turn.
                case EAST -> yRot = 90.0f;
                case WEST -> yRot = 270.0f;
                case NORTH -> yRot = 180.0f;
                case SOUTH -> yRot = 0;
                default -> {
                }
            }

            // Pivoting on the centre keeps the turned model in its cell. At 90°, the corner (0,0)
            // maps to (0,1), not outside the block.
            poseStack.translate(0.5, 0, 0.5); // Переходим в центр блока
            poseStack.mulPose(Axis.YP.rotationDegrees(yRot));
            poseStack.translate(-0.5, 0, -0.5); // Возвращаемся в угол для отрисовки
        }

        // This runs after the rotation, so GeckoLib's transforms build on the turned pose.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}
