/*
 * GeckoLib model for the airjitzu visual entity. Geometry and animation are fixed files, while the
 * texture is chosen per entity from its element string and drawn with the glowing eyes render
 * type.
 */
package com.tellefen.wotem.entity.airjitzu;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AirjitzuModel extends GeoModel<AirjitzuVisualEntity> {

    @Override
    public ResourceLocation getModelResource(AirjitzuVisualEntity animatable) {
        // Points to: assets/wotem/geo/player/airjitzu.geo.json
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/player/airjitzu.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AirjitzuVisualEntity animatable) {
        // The element string is spliced straight into the path, so an element of fire gives
        // textures/elements/airjitzu/fire_airjitzu.png. It must be a valid lowercase path part, or
        // ResourceLocation rejects it.
        String element = animatable.getElement();
        // Points to: assets/wotem/textures/elements/airjitzu/[element]_airjitzu.png
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/airjitzu/" + element + "_airjitzu.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AirjitzuVisualEntity animatable) {
        // Points to: assets/wotem/animations/airjitzu.animation.json
        return ResourceLocation.fromNamespaceAndPath("wotem", "animations/airjitzu.animation.json");
    }

    /**
     * RenderType.eyes draws the texture at full brightness whatever the world light is, which
     * gives the glow.
     */
    @Override
    public RenderType getRenderType(AirjitzuVisualEntity animatable, ResourceLocation texture) {
        // Airjitzu is glowing
        return RenderType.eyes(texture);
    }
}
