/*
 * Flips the server player's HoodToggle tag and sends the resulting state to that player and every
 * client tracking them.
 */
package com.tellefen.wotem.network.handlers;

import com.tellefen.wotem.network.packets.SyncHoodTogglePayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class HoodToggleHandler {
    public static void toggle(ServerPlayer player) {
        boolean newState;
        if (player.getTags().contains("HoodToggle")) {
            player.removeTag("HoodToggle");
            newState = false;
        } else {
            player.addTag("HoodToggle");
            newState = true;
        }
        // Clients get the entity id rather than the player, and true means the tag was just added.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new SyncHoodTogglePayload(player.getId(), newState));
    }
}
