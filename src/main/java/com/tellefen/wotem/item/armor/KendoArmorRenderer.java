/*
 * Renders kendo armor with GeckoLib using the kendo model, choosing between the golden and normal
 * textures for each wearer.
 */
package com.tellefen.wotem.item.armor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class KendoArmorRenderer extends GeoArmorRenderer<KendoArmorItem> {

    public KendoArmorRenderer() {
        super(new KendoArmorModel());
    }

    @Override
    public ResourceLocation getTextureLocation(KendoArmorItem animatable) {
        // A missing or non-living current entity is passed to wearsGolden as null.
        return KendoArmorItem.wearsGolden(getCurrentEntity() instanceof LivingEntity e ? e : null) ? KendoArmorModel.TEX_GOLDEN : KendoArmorModel.TEX;
    }
}
