/*
 * Draws the head flames as a GeckoLib armor layer backed by a new headflames model. For each
 * player entity, the player is stored on the model before the superclass prepares the render. That
 * lets the texture lookup, which goes through the model, pick that player's element.
 */
package com.tellefen.wotem.entity.forbidden_spinjitzu;

import com.tellefen.wotem.item.scrolls.forbidden_spinjitzu.ForbiddenSpinjitzuScrollItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ForbiddenSpinjitzuHeadflamesRenderer extends GeoArmorRenderer<ForbiddenSpinjitzuScrollItem> {
    public ForbiddenSpinjitzuHeadflamesRenderer() {
        super(new ForbiddenSpinjitzuHeadflamesModel());
    }

    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        // Shows every bone whatever the slot, replacing the default per-slot hiding.
        this.setAllVisible(true);
    }

    @Override
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        // For a non-player entity, the model keeps whichever player was set last.
        if (entity instanceof Player player && this.getGeoModel() instanceof ForbiddenSpinjitzuHeadflamesModel model) {
            model.setCurrentPlayer(player);
        }
        // Runs after the player is stored, so the later texture lookups see the current entity.
        super.prepForRender(entity, stack, slot, baseModel);
    }

    @Override
    public ResourceLocation getTextureLocation(ForbiddenSpinjitzuScrollItem animatable) {
        return this.getGeoModel().getTextureResource(animatable);
    }
}
