/*
 * GeckoLib model for the held or inventory gi, which takes its geometry and texture from the item
 * and uses one animation file shared by every gi.
 */
package com.tellefen.wotem.item.gi_items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GiModel extends GeoModel<GiItem> {
    @Override
    public ResourceLocation getModelResource(GiItem animatable) {
        // This returns the held-item geometry, not the worn suit geometry that GiWornModel uses.
        return animatable.getItemModel();
    }

    @Override
    public ResourceLocation getTextureResource(GiItem animatable) {
        return animatable.getTexture();
    }

    @Override
    public ResourceLocation getAnimationResource(GiItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "animations/gi.animation.json");
    }

}
