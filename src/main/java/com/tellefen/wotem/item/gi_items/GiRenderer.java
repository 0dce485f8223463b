/*
 * GeckoLib item renderer that draws gi items through a new GiModel.
 */
package com.tellefen.wotem.item.gi_items;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class GiRenderer extends GeoItemRenderer<GiItem> {
    public GiRenderer() {
        super(new GiModel());
    }
}
