/*
 * Draws the ice shuriken through GeckoLib from the shuriken model's resources, blending its
 * texture translucently so that its alpha channel shows.
 */
package com.tellefen.wotem.item.golden_weapons.ice;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ShurikenOfIceRenderer extends GeoItemRenderer<ShurikenOfIceItem> {

    public ShurikenOfIceRenderer() {
        super(new ShurikenOfIceModel());
    }

    @Override
    public RenderType getRenderType(ShurikenOfIceItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The buffer source and partial tick are unused; the layer depends only on the texture.
        return RenderType.entityTranslucent(texture);
    }
}
