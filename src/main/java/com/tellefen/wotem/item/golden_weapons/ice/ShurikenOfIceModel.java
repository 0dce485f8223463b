/*
 * Tells GeckoLib where the ice shuriken's geometry and texture live under the wotem namespace and
 * names no animation file; the shuriken renderer builds one of these and asks it for both when
 * drawing.
 */
package com.tellefen.wotem.item.golden_weapons.ice;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShurikenOfIceModel extends GeoModel<ShurikenOfIceItem> {

    @Override
    public ResourceLocation getModelResource(ShurikenOfIceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/shuriken_of_ice.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(ShurikenOfIceItem animatable) {
        // As with the scythe and sword models, no animation file is named for the shuriken.
        return null;
    }

    @Override
    public ResourceLocation getTextureResource(ShurikenOfIceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/shuriken_of_ice.png");
    }
}
