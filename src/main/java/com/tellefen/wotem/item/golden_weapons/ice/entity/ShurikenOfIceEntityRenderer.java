/*
 * Draws the thrown ice shuriken with its GeckoLib model, turned by the entity's yaw and then by
 * its spin angle, both about the vertical axis.
 */
package com.tellefen.wotem.item.golden_weapons.ice.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShurikenOfIceEntityRenderer extends GeoEntityRenderer<ShurikenOfIceEntity> {
    public ShurikenOfIceEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ShurikenOfIceEntityModel());
    }

    @Override
    public void render(@NotNull ShurikenOfIceEntity entity, float entityYaw, float partialTick, PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Push and pop keep both turns local to this entity, so entities drawn afterwards with the
        // same PoseStack are not rotated.
        poseStack.pushPose();

        // Face the flight direction, then spin flat like a thrown star
        poseStack.mulPose(Axis.YP.rotationDegrees(-entity.getYRot()));
        // Both turns are about Y, so they add. For example, a yaw of 30 and a spin of 90 give a
        // net turn of -30 + 90 = 60 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(entity.spin));

        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
