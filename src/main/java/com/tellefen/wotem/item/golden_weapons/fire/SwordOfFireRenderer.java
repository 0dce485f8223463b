/*
 * Draws the fire sword through GeckoLib from the sword model's resources, blending its texture
 * translucently so that its alpha channel is honoured.
 */
package com.tellefen.wotem.item.golden_weapons.fire;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SwordOfFireRenderer extends GeoItemRenderer<SwordOfFireItem> {

    public SwordOfFireRenderer() {
        super(new SwordOfFireModel());
    }

    @Override
    public RenderType getRenderType(SwordOfFireItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The buffer source and partial tick are ignored; only the texture selects the layer.
        return RenderType.entityTranslucent(texture);
    }
}
