/*
 * Tells GeckoLib where the nunchucks item's geometry and texture live in the wotem namespace; the
 * nunchucks renderer builds on this model.
 */
package com.tellefen.wotem.item.golden_weapons.lightning;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NunchucksOfLightningModel extends GeoModel<NunchucksOfLightningItem> {

    @Override
    public ResourceLocation getModelResource(NunchucksOfLightningItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/nunchucks_of_lightning.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(NunchucksOfLightningItem animatable) {
        // Null: no animation file is named for the nunchucks.
        return null;
    }

    @Override
    public ResourceLocation getTextureResource(NunchucksOfLightningItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/nunchucks_of_lightning.png");
    }
}
