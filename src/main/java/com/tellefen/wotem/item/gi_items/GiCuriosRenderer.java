/*
 * Draws a worn Gi suit from a Curios slot by driving one GeckoLib armor renderer, held in this
 * object, as if the suit were chest armor. Each render call first prepares that renderer with the
 * wearer, the stack and the humanoid model of the layer drawing it. It then has the renderer write
 * the model into an armor cutout buffer using the item's texture. Because the same renderer is
 * reused for every wearer, bone visibility is set again from scratch each time the override runs.
 * The hood's state therefore follows ClientHoodCache for whichever entity is current.
 */
package com.tellefen.wotem.item.gi_items;

import com.tellefen.wotem.client.ClientHoodCache;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class GiCuriosRenderer implements ICurioRenderer {
    // The whole suit shows; the hood (head bone) hides while the wearer has it toggled off
    private final GeoArmorRenderer<GiItem> renderer = new GeoArmorRenderer<>(new GiWornModel()) {
        @Override
        protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
            // This replaces GeckoLib's default per-slot hiding, so every bone is shown whatever
            // slot is passed. It also undoes a hood hidden for an earlier wearer.
            this.setAllVisible(true);
            // When the current entity is not a LivingEntity, null is passed, leaving the answer to
            // ClientHoodCache.
            this.getHeadBone().setHidden(ClientHoodCache.isHoodHidden(this.getCurrentEntity() instanceof LivingEntity wearer ? wearer : null));
        }
    };

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
                                                                         RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
                                                                         int light, float limbSwing, float limbSwingAmount, float partialTicks,
                                                                         float ageInTicks, float netHeadYaw, float headPitch) {
        // This must come before renderToBuffer so the renderer knows the wearer, the stack and the
        // base model. CHEST is passed whatever the Curios slot is. The cast throws
        // ClassCastException if the parent model is not humanoid.
        renderer.prepForRender(slotContext.entity(), stack, EquipmentSlot.CHEST, (HumanoidModel<?>) renderLayerParent.getModel());
        // The item is cast to GiItem, so the stack must hold one. NO_OVERLAY leaves out the hurt
        // tint, and armorCutoutNoCull draws both faces of each quad.
        renderer.renderToBuffer(matrixStack, renderTypeBuffer.getBuffer(RenderType.armorCutoutNoCull(renderer.getTextureLocation((GiItem) stack.getItem()))),
                light, OverlayTexture.NO_OVERLAY);
    }
}
