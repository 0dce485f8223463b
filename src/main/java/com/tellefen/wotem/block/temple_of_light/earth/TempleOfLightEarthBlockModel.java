/*
 * Points GeckoLib at the geometry and texture for the earth temple block entity. The same paths
 * are returned for every instance, because the animatable argument is never read.
 */
package com.tellefen.wotem.block.temple_of_light.earth;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TempleOfLightEarthBlockModel extends GeoModel<TempleOfLightEarthBlockEntity> {
    @Override
    public ResourceLocation getModelResource(TempleOfLightEarthBlockEntity animatable) {
        // Resolved under the mod's assets folder in the wotem namespace, so renaming the file
        // breaks the lookup.
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/block/temple_of_light_earth.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempleOfLightEarthBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/block/temple_of_light_earth.png");
    }

    // This block has no animation file.
    @Override
    public ResourceLocation getAnimationResource(TempleOfLightEarthBlockEntity animatable) {
        return null;
    }
}
