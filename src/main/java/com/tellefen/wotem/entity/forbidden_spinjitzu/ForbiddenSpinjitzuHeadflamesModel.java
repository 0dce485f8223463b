/*
 * Supplies the GeckoLib geometry and texture for the forbidden spinjitzu head flames. The texture
 * depends on which player is being drawn, so the renderer must call setCurrentPlayer before the
 * texture is looked up on each render. The element cached on the client for that player picks the
 * image.
 */
package com.tellefen.wotem.entity.forbidden_spinjitzu;

import com.tellefen.wotem.client.ClientElementCache;
import com.tellefen.wotem.item.scrolls.forbidden_spinjitzu.ForbiddenSpinjitzuScrollItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.model.GeoModel;

public class ForbiddenSpinjitzuHeadflamesModel extends GeoModel<ForbiddenSpinjitzuScrollItem> {
    /**
     * Last player handed in by the renderer; it is null until setCurrentPlayer is first called.
     */
    private Player currentPlayer;

    public void setCurrentPlayer(Player player) {
        this.currentPlayer = player;
    }

    @Override
    public ResourceLocation getModelResource(ForbiddenSpinjitzuScrollItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("wotem", "geo/player/forbidden_spinjitzu_headflames.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(ForbiddenSpinjitzuScrollItem animatable) {
        return null;
    }
    @Override
    public ResourceLocation getTextureResource(ForbiddenSpinjitzuScrollItem animatable) {
        String element = ClientElementCache.getElement(currentPlayer);
        // For example, an element of "fire" resolves to
        // textures/elements/forbidden_spinjitzu/fire_forbidden_spinjitzu_headflames.png.
        return ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/forbidden_spinjitzu/" + element + "_forbidden_spinjitzu_headflames.png");
    }
}
