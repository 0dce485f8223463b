/*
 * Renders the life temple block entity through GeckoLib, each renderer owning its own model; the
 * provider context goes unused.
 */
package com.tellefen.wotem.block.temple_of_light.life;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TempleOfLightLifeBlockRenderer extends GeoBlockRenderer<TempleOfLightLifeBlockEntity> {
    public TempleOfLightLifeBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new TempleOfLightLifeBlockModel());
    }
}
