/*
 * Draws the scythe item through GeckoLib from the scythe model's resources, blending its texture
 * translucently so that the texture's alpha channel shows through.
 */
package com.tellefen.wotem.item.golden_weapons.earth;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ScytheOfQuakesRenderer extends GeoItemRenderer<ScytheOfQuakesItem> {

    public ScytheOfQuakesRenderer() {
        super(new ScytheOfQuakesModel());
    }

    @Override
    public RenderType getRenderType(ScytheOfQuakesItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // This is an alpha-blended entity layer keyed only on the model's texture; the buffer
        // source and partial tick go unused.
        return RenderType.entityTranslucent(texture);
    }
}
