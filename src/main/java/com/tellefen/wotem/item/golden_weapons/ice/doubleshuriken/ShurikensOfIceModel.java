/*
 * Tells GeckoLib where to find the geometry and texture for the held shuriken item, both under the
 * wotem namespace; the item renderer builds its drawing on this model.
 */
package com.tellefen.wotem.item.golden_weapons.ice.doubleshuriken;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShurikensOfIceModel extends GeoModel<ShurikensOfIceItem> {

    @Override
    public ResourceLocation getModelResource(ShurikensOfIceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/shurikens_of_ice.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(ShurikensOfIceItem animatable) {
        // Null: no animation file is named for this item.
        return null;
    }

    @Override
    public ResourceLocation getTextureResource(ShurikensOfIceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/shuriken_of_ice.png");
    }
}
