// Stand-in for Minecraft's PlayerList: players joining and respawning; not the game's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    // The player enters the level, starts tracking the others and they him.
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = server.overworld();
        level.addFreshEntity(player);
        for (ServerPlayer other : List.copyOf(players)) {
            level.startTracking(player, other);
            level.startTracking(other, player);
        }
        players.add(player);
    }

    // A new body for the player, with his id, connection and tags; the game tells the mods through PlayerEvent.Clone.
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
        ServerLevel level = server.overworld();
        ServerPlayer respawned = new ServerPlayer(server, level, player.getUUID(), player.getScoreboardName());
        respawned.setId(player.getId());
        respawned.connection = player.connection;
        respawned.connection.player = respawned;
        player.getTags().forEach(respawned::addTag);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !keepAllPlayerData));
        players.remove(player);
        player.discard();
        placeNewPlayer(respawned);
        return respawned;
    }
}
