/*
 * GeckoLib model for the lightning block entity. Every instance gets the same fixed geometry and
 * texture in the wotem namespace, and no animation file is named.
 */
package com.tellefen.wotem.block.temple_of_light.lightning;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TempleOfLightLightningBlockModel extends GeoModel<TempleOfLightLightningBlockEntity> {

    @Override
    public ResourceLocation getModelResource(TempleOfLightLightningBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/block/temple_of_light_lightning.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempleOfLightLightningBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/block/temple_of_light_lightning.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TempleOfLightLightningBlockEntity animatable) {
        // The null pairs with the block entity's empty registerControllers, so nothing here
        // expects an animation file.
        return null; // No animations
    }
}
