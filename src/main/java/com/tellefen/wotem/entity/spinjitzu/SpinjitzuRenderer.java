/*
 * Renders the spinjitzu visual entity with GeckoLib, using the SpinjitzuModel. The entity is
 * skipped when its owner views in first person. It is drawn 1.8 blocks lower than its position and
 * always at full brightness. The downward shift matches the 1.8-block move in the entity's
 * makeBoundingBox, so the model and its collision area line up.
 */
package com.tellefen.wotem.entity.spinjitzu;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpinjitzuRenderer extends GeoEntityRenderer<SpinjitzuVisualEntity> {

    public SpinjitzuRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new SpinjitzuModel());
    }

    @Override
    public void render(@NotNull SpinjitzuVisualEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, @NotNull MultiBufferSource buffer,
                       int packedLight) {
        // Hide from owner in first-person
        Minecraft mc = Minecraft.getInstance();
        // The null check keeps a missing owner from matching a null local player; without an owner
        // the entity is still drawn.
        if (entity.getOwner() != null
                && entity.getOwner() == mc.player
                && mc.options.getCameraType().isFirstPerson()) {
            return;
        }

        // Shift the model down by 1.8 blocks
        poseStack.pushPose();
        // Inside the push/pop pair, the translation moves only this model and not anything
        // rendered after it.
        poseStack.translate(0, -1.8, 0);

        // Force full brightness
        super.render(entity, entityYaw, partialTick, poseStack, buffer, LightTexture.FULL_BRIGHT);

        poseStack.popPose();
    }

    @Override
    public RenderType getRenderType(SpinjitzuVisualEntity animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource buffer, float partialTick) {
        // Cutout transparency with culling off, so alpha-clipped texels vanish and back faces of
        // the spinning mesh stay visible.
        return RenderType.entityCutoutNoCull(texture);
    }
}
