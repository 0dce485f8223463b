/*
 * GeckoLib model for a gi as worn, which takes the suit geometry and the element texture from the
 * item and supplies no animation file.
 */
package com.tellefen.wotem.item.gi_items;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GiWornModel extends GeoModel<GiItem> {
    @Override
    public ResourceLocation getModelResource(GiItem animatable) {
        return animatable.getModel();
    }

    @Override
    public ResourceLocation getAnimationResource(GiItem animatable) {
        return null;
    }

    @Override
    public ResourceLocation getTextureResource(GiItem animatable) {
        return animatable.getTexture();
    }
}
