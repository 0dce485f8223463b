/*
 * Draws a head-flames overlay on a player who holds a ForbiddenSpinjitzuScrollItem in either hand,
 * and draws nothing while the player is invisible. The held stack is picked with the main hand
 * first. The layer then prepares a shared ForbiddenSpinjitzuHeadflamesRenderer with the player,
 * the stack, the head slot and the parent model. After that it fetches a buffer for the scroll's
 * texture and draws into it.
 */
package com.tellefen.wotem.entity.forbidden_spinjitzu;

import com.tellefen.wotem.item.scrolls.forbidden_spinjitzu.ForbiddenSpinjitzuScrollItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ForbiddenSpinjitzuHeadflamesLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Created on the first frame that finds a scroll and reused for every later frame and player,
     * so each prepForRender call overwrites the state left by the previous one.
     */
    private ForbiddenSpinjitzuHeadflamesRenderer renderer;

    public ForbiddenSpinjitzuHeadflamesLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisible players get no flames, even when they hold a scroll.
        if (player.hasEffect(MobEffects.INVISIBILITY)) {
            return;
        }

        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        ItemStack heldStack = null;

        // The main hand is checked first, so if both hands hold a scroll, the main-hand stack
        // decides the texture and the preparation.
        if (mainHand.getItem() instanceof ForbiddenSpinjitzuScrollItem) {
            heldStack = mainHand;
        } else if (offHand.getItem() instanceof ForbiddenSpinjitzuScrollItem) {
            heldStack = offHand;
        }

        // The pattern binding gives the scroll item for the texture lookup; heldStack is only ever
        // set to a scroll stack, so the null check carries the real condition.
        if (heldStack != null && heldStack.getItem() instanceof ForbiddenSpinjitzuScrollItem scrollItem) {
            if (renderer == null) {
                renderer = new ForbiddenSpinjitzuHeadflamesRenderer();
            }

            // Preparation must come before getTextureLocation and renderToBuffer, because both run
            // on the renderer that was just prepared.
            renderer.prepForRender(player, heldStack, EquipmentSlot.HEAD, this.getParentModel());

            // armorCutoutNoCull gives hard-edged transparency and draws both faces of the flame
            // quads.
            VertexConsumer consumer = bufferSource.getBuffer(
                    RenderType.armorCutoutNoCull(renderer.getTextureLocation(scrollItem))
            );

            // NO_OVERLAY means the flames never take the red hurt tint or the white flash tint.
            renderer.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }
}
