/*
 * Tells GeckoLib where the fire sword's geometry and texture live under the wotem namespace and
 * names no animation file; the sword renderer builds one of these and asks it for both when
 * drawing.
 */
package com.tellefen.wotem.item.golden_weapons.fire;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SwordOfFireModel extends GeoModel<SwordOfFireItem> {

    @Override
    public ResourceLocation getModelResource(SwordOfFireItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/sword_of_fire.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(SwordOfFireItem animatable) {
        return null; // No animations
    }

    @Override
    public ResourceLocation getTextureResource(SwordOfFireItem animatable) {
        // The texture path is fixed, so every sword stack renders with the same image.
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/sword_of_fire.png");
    }
}
