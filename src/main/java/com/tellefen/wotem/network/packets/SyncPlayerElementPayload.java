/*
 * Carries an entity id and an element name so clients can record which element that player has
 * active.
 */
package com.tellefen.wotem.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Payload synchronizing the player's active Element to connected clients.
 */
public record SyncPlayerElementPayload(int playerId, String element) implements CustomPacketPayload {

    public static final Type<SyncPlayerElementPayload> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("wotem", "sync_player_element"));

    /**
     * The id goes first as a four-byte int, then the element as a length-prefixed UTF-8 string.
     * Decoding reads them in the same order and passes them to the constructor, so any new field
     * must be added to both the record and this list in matching positions.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncPlayerElementPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            SyncPlayerElementPayload::playerId,
            ByteBufCodecs.STRING_UTF8,
            SyncPlayerElementPayload::element,
            SyncPlayerElementPayload::new
        );

    @Override
    public Type<SyncPlayerElementPayload> type() {
        return TYPE;
    }
}
