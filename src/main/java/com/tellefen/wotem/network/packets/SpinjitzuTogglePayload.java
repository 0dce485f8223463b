/*
 * Defines the field-less Spinjitzu toggle message, recognised only by its wotem:spinjitzu_toggle
 * type id.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Empty payload representing the Spinjitzu toggle.
 */
public record SpinjitzuTogglePayload() implements CustomPacketPayload {

    public static final Type<SpinjitzuTogglePayload> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("wotem", "spinjitzu_toggle"));

    /**
     * A unit codec fits here because the record has no components: the message body is empty and
     * every decode returns the same instance.
     */
    public static final StreamCodec<FriendlyByteBuf, SpinjitzuTogglePayload> CODEC =
        StreamCodec.unit(new SpinjitzuTogglePayload());

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
