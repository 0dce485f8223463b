/*
 * Carries a player's entity id and hood flag so clients can update that player's hood; hoodHidden
 * is true when the HoodToggle tag was just added on the server.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Sent from server to all tracking clients whenever a player's hood state changes.
 */
public record SyncHoodTogglePayload(int playerId, boolean hoodHidden) implements CustomPacketPayload {

    public static final Type<SyncHoodTogglePayload> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("wotem", "sync_hood_toggle")
    );

    /**
     * The int is written as four bytes and then the boolean as one, and they are read back in that
     * order into the canonical constructor, so both lists must keep the same order.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncHoodTogglePayload> CODEC =
        StreamCodec.composite(
            ByteBufCodecs.INT, SyncHoodTogglePayload::playerId,
            ByteBufCodecs.BOOL, SyncHoodTogglePayload::hoodHidden,
            SyncHoodTogglePayload::new
        );

    @Override
    public Type<SyncHoodTogglePayload> type() {
        return TYPE;
    }
}
