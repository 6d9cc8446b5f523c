// Stand-in for GeckoLib's GeoRenderer: defaultRender loads the model's geo file (and its animation file when the
// animatable has controllers), runs the controllers, calls preRender on a pushed pose, then "draws" each bone pivot
// through the buffer for the texture's RenderType.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    ResourceLocation getTextureLocation(T animatable);

    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {}

    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay, boolean moving) {
        GeoModel<T> geo = getGeoModel();
        BakedGeoModel model = geo.getBakedModel(geo.getModelResource(animatable));
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(0);
        if (!manager.getAnimationControllers().isEmpty()) geo.getBakedAnimations(geo.getAnimationResource(animatable));
        manager.process(moving);
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(animatable)));
        poseStack.pushPose();
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, -1);
        for (Vector3f o : model.bonePivots().values()) buffer.addVertex(poseStack.last().pose(), o.x, o.y, o.z);
        poseStack.popPose();
    }
}
