package com.tellefen.wotem.event;

import com.tellefen.wotem.entity.spinjitzu.SpinjitzuVisualEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "wotem", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class SpinjitzuRenderEvents {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();

        // Check if this specific player is currently spinning
        if (isSpinjitzuActive(player)) {
            event.setCanceled(true);
        }
    }

    private static boolean isSpinjitzuActive(Player player) {
        if (player == null) return false;

        // 1. If the visual entity is riding the player
        for (Entity passenger : player.getPassengers()) {
            if (passenger instanceof SpinjitzuVisualEntity) return true;
        }

        // 2. Fallback: scan nearby for any visual entity owned by this player.
        return !player.level().getEntitiesOfClass(
                SpinjitzuVisualEntity.class,
                player.getBoundingBox().inflate(2.0),
                e -> player.equals(e.getOwner())
        ).isEmpty();
    }
}
