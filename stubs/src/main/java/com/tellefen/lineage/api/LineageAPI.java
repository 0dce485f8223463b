// Stand-in for Lineage's API: each player's species and whether his sub-menu is open; not Lineage's code.
package com.tellefen.lineage.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LineageAPI {
    private static final Map<UUID, String> PLAYER_SPECIES = new HashMap<>();
    private static final Set<UUID> OPEN_SUB_MENUS = new HashSet<>();

    // An empty id leaves the player with no species; a click in Lineage's menu sets it with its on-select action.
    public static void setPlayerSpecies(ServerPlayer player, String speciesId, boolean runOnSelect) {
        if (speciesId.isEmpty()) {
            PLAYER_SPECIES.remove(player.getUUID());
            return;
        }
        Species species = LineageDeferredRegistries.SPECIES_REGISTRY.get(ResourceLocation.fromNamespaceAndPath("lineage", speciesId));
        if (species == null) throw new IllegalArgumentException("Unknown species " + speciesId);
        PLAYER_SPECIES.put(player.getUUID(), speciesId);
        if (runOnSelect) species.onSelect().accept(player);
    }

    public static String getPlayerSpecies(Player player) { return PLAYER_SPECIES.getOrDefault(player.getUUID(), ""); }

    public static void openSubMenu(ServerPlayer player) { OPEN_SUB_MENUS.add(player.getUUID()); }

    public static boolean isSubMenuOpen(Player player) { return OPEN_SUB_MENUS.contains(player.getUUID()); }
}
