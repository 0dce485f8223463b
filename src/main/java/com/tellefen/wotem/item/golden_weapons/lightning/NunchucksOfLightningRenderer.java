/*
 * Renders the nunchucks item through GeckoLib with the nunchucks model, using a translucent render
 * type so partly transparent texture pixels blend.
 */
package com.tellefen.wotem.item.golden_weapons.lightning;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class NunchucksOfLightningRenderer extends GeoItemRenderer<NunchucksOfLightningItem> {

    public NunchucksOfLightningRenderer() {
        super(new NunchucksOfLightningModel());
    }

    /**
     * Renders with a translucent render type.
     */
    @Override
    public RenderType getRenderType(NunchucksOfLightningItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument comes from the model's texture resource, so a texture change
        // belongs in the model.
        return RenderType.entityTranslucent(texture);
    }
}
