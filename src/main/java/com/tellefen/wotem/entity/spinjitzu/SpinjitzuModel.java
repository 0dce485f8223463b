/*
 * Supplies GeckoLib resources for the spinjitzu visual entity: fixed geometry and animation files,
 * plus a texture chosen from the entity's own element. The model needs no per-render player state.
 */
package com.tellefen.wotem.entity.spinjitzu;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpinjitzuModel extends GeoModel<SpinjitzuVisualEntity> {

    @Override
    public ResourceLocation getModelResource(SpinjitzuVisualEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/player/spinjitzu.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SpinjitzuVisualEntity animatable) {
        String element = animatable.getElement();
        // For example, an element of "earth" gives
        // textures/elements/spinjitzu/earth_spinjitzu.png.
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/spinjitzu/" + element + "_spinjitzu.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SpinjitzuVisualEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "animations/spinjitzu.animation.json");
    }

    @Override
    public RenderType getRenderType(SpinjitzuVisualEntity animatable, ResourceLocation texture) {
        // The eyes render type draws the texture fully bright, whatever the world lighting.
        return RenderType.eyes(texture);
    }
}
