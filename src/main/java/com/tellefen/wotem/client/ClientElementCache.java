package com.tellefen.wotem.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ClientElementCache {
    // Maps UUID -> Element Name (for players who have synced with us)
    private static final Map<UUID, String> PLAYER_ELEMENTS = new HashMap<>();

    public static void setElement(UUID playerUUID, String element) {
        PLAYER_ELEMENTS.put(playerUUID, element);
    }

    public static String getElement(Player player) {
        if (player == null) return "fire"; // Fallback for menus/renders

        // 1. Try our custom cache (fastest)
        if (PLAYER_ELEMENTS.containsKey(player.getUUID())) {
            return PLAYER_ELEMENTS.get(player.getUUID());
        }

        // 2. Fallback: Scan standard Minecraft Tags
        // This ensures things work instantly if a tag like FireElement is added manually
        for (String tag : player.getTags()) {
            if (tag.endsWith("Element")) {
                // Make sure to ignore the ElementalMaster tag!
                if (!tag.equals("ElementalMaster")) {
                    return tag.substring(0, tag.length() - "Element".length()).toLowerCase();
                }
            }
        }

        // 3. Ultimate Fallback
        return "fire"; 
    }
}
