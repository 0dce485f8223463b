/*
 * Sends a player who starts tracking another player that player's hood state and element, so the
 * client has both values as soon as the other player comes into view. Both entities must be server
 * players; any other tracking pair is ignored.
 */
package com.tellefen.wotem.event;

import com.tellefen.wotem.network.packets.SyncHoodTogglePayload;
import com.tellefen.wotem.network.packets.SyncPlayerElementPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "wotem", bus = EventBusSubscriber.Bus.GAME)
public class HoodSyncEvents {

    // When Player A starts tracking Player B (e.g., Player B walks into view),
    // send Player B's hood state to Player A
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof ServerPlayer trackedPlayer
                && event.getEntity() instanceof ServerPlayer listenerPlayer) {

            // The presence of the HoodToggle tag is sent as the hidden flag, together with the
            // entity id so the client knows which player it applies to.
            boolean isHidden = trackedPlayer.getTags().contains("HoodToggle");

            PacketDistributor.sendToPlayer(listenerPlayer,
                    new SyncHoodTogglePayload(trackedPlayer.getId(), isHidden)
            );
            // Only the first tag ending in Element, in the tag set's iteration order, is sent;
            // "Element" is removed and the rest is lower-cased, so FireElement becomes fire. If
            // there is no such tag, no element packet is sent.
            trackedPlayer.getTags().stream().filter(tag -> tag.endsWith("Element")).findFirst().ifPresent(tag -> PacketDistributor.sendToPlayer(listenerPlayer,
                    new SyncPlayerElementPayload(trackedPlayer.getId(), tag.replace("Element", "").toLowerCase())));
        }
    }
}
