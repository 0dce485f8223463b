/*
 * Draws the shuriken item with GeckoLib from the item model, choosing a translucent render type so
 * the texture's alpha channel blends with what lies behind it.
 */
package com.tellefen.wotem.item.golden_weapons.ice.doubleshuriken;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ShurikensOfIceRenderer extends GeoItemRenderer<ShurikensOfIceItem> {

    public ShurikensOfIceRenderer() {
        super(new ShurikensOfIceModel());
    }

    /**
     * Renders with a translucent render type.
     */
    @Override
    public RenderType getRenderType(ShurikensOfIceItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture passed in is whatever the model supplies, so a texture change needs no edit
        // here.
        return RenderType.entityTranslucent(texture);
    }
}
