/*
 * Cancels a melee attack when the attacker or a player target carries the AirjitzuActive tag, so a
 * player in that state can neither hit nor be hit by another player.
 */
package com.tellefen.wotem.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

@EventBusSubscriber(modid = "wotem")
public class AirjitzuEvents {

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Player attacker = event.getEntity();

        if (attacker.getTags().contains("AirjitzuActive")) {
            event.setCanceled(true);
        }

        // Only player targets are checked, so mobs and other entities never block an attack
        // through this branch.
        if (event.getTarget() instanceof Player target) {
            if (target.getTags().contains("AirjitzuActive")) {
                event.setCanceled(true);
            }
        }
    }
}
