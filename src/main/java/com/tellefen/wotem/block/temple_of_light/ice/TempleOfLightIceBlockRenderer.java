/*
 * Renders the ice temple block entity through GeckoLib, creating a separate model for each
 * renderer and ignoring the provider context.
 */
package com.tellefen.wotem.block.temple_of_light.ice;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TempleOfLightIceBlockRenderer extends GeoBlockRenderer<TempleOfLightIceBlockEntity> {
    public TempleOfLightIceBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new TempleOfLightIceBlockModel());
    }
}
