/*
 * Renders the fire temple block entity through GeckoLib with its own model instance, without
 * reading the provider context.
 */
package com.tellefen.wotem.block.temple_of_light.fire;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TempleOfLightFireBlockRenderer extends GeoBlockRenderer<TempleOfLightFireBlockEntity> {
    public TempleOfLightFireBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new TempleOfLightFireBlockModel());
    }
}
