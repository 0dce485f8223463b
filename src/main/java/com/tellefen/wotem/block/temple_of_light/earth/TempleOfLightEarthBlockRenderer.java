/*
 * Draws the earth temple block entity with GeckoLib, giving each renderer its own model instance;
 * the provider context is not read.
 */
package com.tellefen.wotem.block.temple_of_light.earth;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TempleOfLightEarthBlockRenderer extends GeoBlockRenderer<TempleOfLightEarthBlockEntity> {
    public TempleOfLightEarthBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new TempleOfLightEarthBlockModel());
    }
}
