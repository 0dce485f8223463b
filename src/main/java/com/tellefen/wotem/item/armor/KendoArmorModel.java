/*
 * GeckoLib model for the kendo armor item, using a fixed geometry file and the plain kendo
 * texture.
 */
package com.tellefen.wotem.item.armor;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KendoArmorModel extends GeoModel<KendoArmorItem> {
    public static final ResourceLocation TEX =
            ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/gi/kendo_armor/kendo_armor.png");
    public static final ResourceLocation TEX_GOLDEN =
            ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/gi/kendo_armor/golden_kendo_armor.png");

    @Override
    public ResourceLocation getModelResource(KendoArmorItem item) {
        return ResourceLocation.fromNamespaceAndPath("wotem","geo/player/suits/kendo_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KendoArmorItem item) {
        // Every instance gets the plain texture, whatever the item's state.
        return TEX;
    }

    @Override
    public ResourceLocation getAnimationResource(KendoArmorItem item) {
        // No animation resource is supplied for this model.
        return null;
    }
}
