/*
 * Tells GeckoLib where the fire temple block's geometry and texture live; every block entity gets
 * the same two paths because the animatable argument is ignored.
 */
package com.tellefen.wotem.block.temple_of_light.fire;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TempleOfLightFireBlockModel extends GeoModel<TempleOfLightFireBlockEntity> {
    @Override
    public ResourceLocation getModelResource(TempleOfLightFireBlockEntity animatable) {
        // Looked up in the mod's assets folder under the wotem namespace.
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/block/temple_of_light_fire.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempleOfLightFireBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/block/temple_of_light_fire.png");
    }

    // This block has no animation file.
    @Override
    public ResourceLocation getAnimationResource(TempleOfLightFireBlockEntity animatable) {
        return null;
    }
}
