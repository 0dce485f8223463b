/*
 * Defines the field-less shuriken toggle request, so the receiving side must work out from the
 * player's held items what to swap.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Empty payload requesting a shuriken toggle.
 */
public record ShurikenTogglePayload() implements CustomPacketPayload {

    public static final Type<ShurikenTogglePayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("wotem", "shuriken_toggle"));

    /**
     * Encoding writes no bytes, and decoding yields this single shared instance.
     */
    public static final StreamCodec<FriendlyByteBuf, ShurikenTogglePayload> CODEC =
        StreamCodec.unit(new ShurikenTogglePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
