/*
 * Maps the life temple block entity to its GeckoLib geometry and texture, returning fixed paths
 * that do not depend on the animatable passed in.
 */
package com.tellefen.wotem.block.temple_of_light.life;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TempleOfLightLifeBlockModel extends GeoModel<TempleOfLightLifeBlockEntity> {
    @Override
    public ResourceLocation getModelResource(TempleOfLightLifeBlockEntity animatable) {
        // Read from the wotem assets folder; a renamed file would no longer be found.
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/block/temple_of_light_life.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempleOfLightLifeBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/block/temple_of_light_life.png");
    }

    // This block has no animation file.
    @Override
    public ResourceLocation getAnimationResource(TempleOfLightLifeBlockEntity animatable) {
        return null;
    }
}
