/*
 * Block entity renderer that draws the lightning block through GeckoLib with its model.
 */
package com.tellefen.wotem.block.temple_of_light.lightning;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TempleOfLightLightningBlockRenderer extends GeoBlockRenderer<TempleOfLightLightningBlockEntity> {
    public TempleOfLightLightningBlockRenderer(BlockEntityRendererProvider.Context context) {
        // Each renderer the provider builds gets its own model instance.
        super(new TempleOfLightLightningBlockModel());
    }
}
