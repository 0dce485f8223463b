package com.tellefen.wotem.item.armor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Shared model for every rugged-armor piece.  The base geometry never changes;
 * only the texture swaps to the one matching the equipped GI.
 */
public class RuggedArmorModel extends GeoModel<RuggedArmorItem> {
    /** GI element used when no GI is equipped. */
    private static final String DEFAULT_ELEMENT = "fire";

    /**
     * Caches one location per element name, so each path is built only once.
     */
    private final static Map<String, ResourceLocation> TEXTURES = new HashMap<>();

	/**
	 * giElement must not be null. "none" becomes "fire", and any other name goes into the path as
	 * given; for example "ice" gives textures/elements/gi/rugged_armor/ice_rugged_armor.png.
	 */
	private static ResourceLocation texture(String giElement) {
        // Normalize unset to the "fire" default
        String name = giElement.equals("none") ? DEFAULT_ELEMENT : giElement;
        return TEXTURES.computeIfAbsent(name, (n)-> ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/gi/rugged_armor/" + n + "_rugged_armor.png"));
    }

    @Override
    public ResourceLocation getModelResource(RuggedArmorItem item) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/player/rugged_armor.geo.json");
    }
    @Override
    public ResourceLocation getAnimationResource(RuggedArmorItem item) {
        return null;
    }

    // Used when no wearer is available (e.g. inventory / item rendering).
    @Override
    public ResourceLocation getTextureResource(RuggedArmorItem item) {
        return texture("none");
    }

    // Armor rendering — look up the wearer's equipped GI
    @Override
    public ResourceLocation getTextureResource(RuggedArmorItem item, @Nullable GeoRenderer<RuggedArmorItem> renderer) {
        // Uses the wearer's GI only for an armor renderer drawing a living entity. In every other
        // case it uses the fire texture.
        if (renderer instanceof GeoArmorRenderer<RuggedArmorItem> armor && armor.getCurrentEntity() instanceof LivingEntity wearer) {
            return texture(RuggedArmorItem.equippedGiElement(wearer));
        }
        return texture("none");
    }
}
