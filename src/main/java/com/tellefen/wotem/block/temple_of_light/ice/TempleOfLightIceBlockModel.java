/*
 * Supplies GeckoLib with the geometry and texture paths for the ice temple block entity, the same
 * for every instance since the animatable is not consulted.
 */
package com.tellefen.wotem.block.temple_of_light.ice;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TempleOfLightIceBlockModel extends GeoModel<TempleOfLightIceBlockEntity> {
    @Override
    public ResourceLocation getModelResource(TempleOfLightIceBlockEntity animatable) {
        // Resolved in the wotem assets folder, so the file name must match this path.
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/block/temple_of_light_ice.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempleOfLightIceBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/block/temple_of_light_ice.png");
    }

    // This block has no animation file.
    @Override
    public ResourceLocation getAnimationResource(TempleOfLightIceBlockEntity animatable) {
        return null;
    }
}
