/*
 * Switches off Spinjitzu and Airjitzu on a server player when incoming damage is reported, by
 * calling each mode's toggle handler while that mode's active tag is present.
 */
package com.tellefen.wotem.event;

import com.tellefen.wotem.network.handlers.AirjitzuToggleHandler;
import com.tellefen.wotem.network.handlers.SpinjitzuToggleHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "wotem", bus = EventBusSubscriber.Bus.GAME)
public class PlayerDamageEvents {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Client-side and non-player entities are skipped because the toggle handlers take a
        // ServerPlayer.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Turn off Spinjitzu when damaged
        if (player.getTags().contains("SpinjitzuActive")) {
            // toggle is only reached while the tag is set, so here it turns the mode off. The two
            // checks are independent, so both modes can end on the same hit.
            SpinjitzuToggleHandler.toggle(player);
        }

        // Turn off Airjitzu when damaged
        if (player.getTags().contains("AirjitzuActive")) {
            AirjitzuToggleHandler.toggle(player);
        }
    }
}
