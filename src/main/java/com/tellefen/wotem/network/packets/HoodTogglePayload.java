/*
 * Defines the field-less hood toggle message; the server works out the new state itself from the
 * player's tag.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Empty payload — the server reads the player's 'HoodToggle' tag to decide state.
 */
public record HoodTogglePayload() implements CustomPacketPayload {

    public static final Type<HoodTogglePayload> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("wotem", "hood_toggle")
    );

    /**
     * With no components to send, the unit codec writes nothing and hands back the same instance
     * on every decode.
     */
    public static final StreamCodec<FriendlyByteBuf, HoodTogglePayload> CODEC =
        StreamCodec.unit(new HoodTogglePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
