/*
 * Draws the frost chest block entity through GeckoLib, loading its model by the "frost_chest" name
 * in the mod namespace. When the chest entity reports that it is steaming, a separate steamed
 * texture replaces the default one. Before each draw, the pose stack is turned about the block's
 * vertical centre to match the FACING value of the block state. GeckoLib's own preRender then runs
 * on the turned stack.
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

public class FrostChestRenderer extends GeoBlockRenderer<FrostChestEntity> {
    public FrostChestRenderer(BlockEntityRendererProvider.Context context) {
        super(new DefaultedBlockGeoModel<>(
                ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "frost_chest")
        ));
    }

    @Override
    public ResourceLocation getTextureLocation(FrostChestEntity animatable) {
        // The texture is chosen on every call, so it follows whatever isSteaming returns at the
        // moment of drawing.
        if (animatable.isSteaming()) {
            // Возвращаем путь к текстуре с паром
            return ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "textures/block/frost_chest_steamed.png");
        }
        return super.getTextureLocation(animatable);
    }

    @Override
    public void preRender(PoseStack poseStack, FrostChestEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        BlockState blockState = animatable.getBlockState();
        // A state without FACING gets no rotation, and the model draws unturned.
        if (blockState.hasProperty(FrostChestBlock.FACING)) {
            Direction facing = blockState.getValue(FrostChestBlock.FACING);
            float yRot = 0;

            // Стандартная логика поворота для горизонтальных блоков
            switch (facing) {
                // SOUTH and any other direction keep yRot at 0, so the model's authored front is
                // taken as south.
                case EAST -> yRot = 90.0f;
                case WEST -> yRot = 270.0f;
                case NORTH -> yRot = 180.0f;
                case SOUTH -> yRot = 0;
                default -> {
                }
            }

            // Rotating about the origin would swing the model out of its cell. Pivoting on the
            // centre keeps it inside: at 180° the corner (0,0) lands on (1,1).
            poseStack.translate(0.5, 0, 0.5); // Переходим в центр блока
            poseStack.mulPose(Axis.YP.rotationDegrees(yRot));
            poseStack.translate(-0.5, 0, -0.5); // Возвращаемся в угол для отрисовки
        }

        // This is called after the rotation, so GeckoLib's transforms stack on top of the turned
        // pose.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}
