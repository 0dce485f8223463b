package com.tellefen.wotem.event;

import com.tellefen.lineage.api.LineageAPI;
import com.tellefen.wotem.ModGameRules;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "wotem", bus = EventBusSubscriber.Bus.GAME)
public class PlayerDeathEvents {

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.isWasDeath() && event.getEntity() instanceof ServerPlayer newPlayer) {

            ServerPlayer oldPlayer = (ServerPlayer) event.getOriginal();
            boolean losePowersOnPlayerKill = newPlayer.level().getGameRules().getBoolean(ModGameRules.RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER);

            if (losePowersOnPlayerKill && isKilledByPlayer(oldPlayer)) {
                // 1. Remove the WOTEM Lineage Species
                LineageAPI.setPlayerSpecies(newPlayer, "", true);

                // 2. Scan across BOTH old and new tags just in case they are preserved in one of them
                Set<String> combinedTags = new HashSet<>(newPlayer.getTags());
                combinedTags.addAll(oldPlayer.getTags());

                List<String> tagsToRemove = combinedTags.stream()
                        .filter(tag -> tag.endsWith("Element") || tag.equals("ElementalMaster"))
                        .toList();

                tagsToRemove.forEach(tag -> {
                    newPlayer.removeTag(tag);
                    oldPlayer.removeTag(tag); // Clear the old body too!
                });
            }
        }
    }


    private static boolean isKilledByPlayer(ServerPlayer oldPlayer) {
        // Includes the possibility that the damage source is coming from a Player-owned projectile.
        if (oldPlayer.getKillCredit() instanceof Player) {
            return true;
        }

        DamageSource lastDamage = oldPlayer.getLastDamageSource();

        // Checks ranged attacks (e.g. death due to projectiles)
        if (lastDamage != null) {
            if (lastDamage.getEntity() instanceof Player) return true;         // Direct melee
            if (lastDamage.getDirectEntity() instanceof Player) return true;   // Ranged / Projectiles
        }

        // Final catch-all: the last mob that hurt this player was a player
        return oldPlayer.getLastHurtByMob() instanceof Player;
    }
}
