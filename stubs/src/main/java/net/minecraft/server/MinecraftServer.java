// Stand-in for Minecraft's integrated server: one level, its players, its game rules and the work queued for its thread; not the game's code.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer() {
        // The starting event is posted from the constructor here, while the game posts it later,
        // once the server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public GameRules getGameRules() { return gameRules; }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public void execute(Runnable task) { tasks.add(task); }

    // One game tick: queued work first, then the level.
    public void tickServer() {
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.tickEntities();
    }
}
