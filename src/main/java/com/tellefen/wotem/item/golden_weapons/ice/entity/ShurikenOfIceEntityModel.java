/*
 * Gives GeckoLib the geometry and texture for the flying shuriken entity, reading the same texture
 * file as the held item model.
 */
package com.tellefen.wotem.item.golden_weapons.ice.entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShurikenOfIceEntityModel extends GeoModel<ShurikenOfIceEntity> {

    @Override
    public ResourceLocation getModelResource(ShurikenOfIceEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/shuriken_of_ice.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(ShurikenOfIceEntity animatable) {
        // Null: no animation file is named for the entity.
        return null;
    }

    @Override
    public ResourceLocation getTextureResource(ShurikenOfIceEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/item/shuriken_of_ice.png");
    }
}
