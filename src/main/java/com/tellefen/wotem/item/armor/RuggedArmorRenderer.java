/*
 * GeckoLib armor renderer for the rugged armor; each renderer instance gets its own new
 * RuggedArmorModel.
 */
package com.tellefen.wotem.item.armor;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class RuggedArmorRenderer extends GeoArmorRenderer<RuggedArmorItem> {
    public RuggedArmorRenderer() {
        super(new RuggedArmorModel());
    }
}
