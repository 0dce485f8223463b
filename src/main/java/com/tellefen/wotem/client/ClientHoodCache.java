package com.tellefen.wotem.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public class ClientHoodCache {
    private static final Map<UUID, Boolean> HOOD_STATES = new HashMap<>();

    // Network events will call this when they receive an abilities packet
    public static void setHoodHidden(UUID playerUUID, boolean isHidden) {
        HOOD_STATES.put(playerUUID, isHidden);
    }

    // Renderers will call this during their render cycle
    public static boolean isHoodHidden(LivingEntity entity) {
        if (entity == null) return false;
        return HOOD_STATES.getOrDefault(entity.getUUID(), false);
    }
}
