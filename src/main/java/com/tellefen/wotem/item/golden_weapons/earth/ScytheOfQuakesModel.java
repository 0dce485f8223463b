/*
 * Tells GeckoLib where the scythe's geometry and texture live under the wotem namespace and names
 * no animation file; the scythe renderer builds one of these and asks it for both when drawing.
 */
package com.tellefen.wotem.item.golden_weapons.earth;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScytheOfQuakesModel extends GeoModel<ScytheOfQuakesItem> {

    @Override
    public ResourceLocation getModelResource(ScytheOfQuakesItem animatable) {
        // The animatable argument is ignored, so every scythe stack gets this same geometry path.
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/scythe_of_quakes.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(ScytheOfQuakesItem animatable) {
        return null; // No animations
    }

    @Override
    public ResourceLocation getTextureResource(ScytheOfQuakesItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/scythe_of_quakes.png");
    }
}
