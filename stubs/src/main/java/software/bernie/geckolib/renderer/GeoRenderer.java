// Stand-in for GeckoLib's GeoRenderer: resolves model, animation, texture and render type through the GeoModel and hands them to the buffer source; not GeckoLib's code.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    default ResourceLocation getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable, this); }

    default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    // The controllers pick the animation, then each visible bone (or the bare model) is drawn at the current pose.
    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, float partialTick, long instanceId) {
        GeoModel<T> model = getGeoModel();
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(animatable));
        if (model.getAnimationResource(animatable) != null) {
            animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).processControllers(new AnimationState<>());
        }
        VertexConsumer buffer = bufferSource.getBuffer(getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick));
        // Each drawn bone is one vertex at the origin here, unlike GeckoLib, which draws the
        // bone's cubes.
        if (baked.getBones().isEmpty()) buffer.addVertex(poseStack.last(), 0, 0, 0);
        for (GeoBone bone : baked.getBones()) {
            if (!bone.isHidden()) buffer.addVertex(poseStack.last(), 0, 0, 0);
        }
    }
}
