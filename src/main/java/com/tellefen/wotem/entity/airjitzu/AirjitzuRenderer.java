/*
 * Draws the visual entity with its GeckoLib model, lowered by 1.8 blocks so it lines up with the
 * entity's bounding box, which is lowered by the same amount. It ignores world light by passing
 * full brightness, and it uses a translucent render type so the texture's alpha blends.
 */
package com.tellefen.wotem.entity.airjitzu;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AirjitzuRenderer extends GeoEntityRenderer<AirjitzuVisualEntity> {

    public AirjitzuRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new AirjitzuModel());
    }

    @Override
    public void render(@NotNull AirjitzuVisualEntity entity, float entityYaw, float partialTick, PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Push and pop bracket the translation so it does not carry into entities rendered
        // afterwards.
        poseStack.pushPose();

        // Move the origin point down to the hitbox floor (-1.8)
        poseStack.translate(0, -1.8, 0);

        // Render at full brightness
        super.render(entity, entityYaw, partialTick, poseStack, buffer, LightTexture.FULL_BRIGHT);

        poseStack.popPose();
    }

    @Override
    public RenderType getRenderType(AirjitzuVisualEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource buffer, float partialTick) {
        // A translucent type is used so partly transparent pixels in the texture blend rather than
        // render opaque.
        return RenderType.entityTranslucent(texture);
    }
}
