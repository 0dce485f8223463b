/*
 * Defines a field-less network message whose arrival alone signals an Airjitzu toggle, identified
 * by its wotem-namespaced type.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Empty payload representing the Airjitzu toggle.
 */
public record AirjitzuTogglePayload() implements CustomPacketPayload {

    public static final Type<AirjitzuTogglePayload> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("wotem", "airjitzu_toggle"));

    /**
     * A unit codec writes no bytes and decodes to this one shared instance, which works because
     * the record has no components.
     */
    public static final StreamCodec<FriendlyByteBuf, AirjitzuTogglePayload> CODEC =
        StreamCodec.unit(new AirjitzuTogglePayload());

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
