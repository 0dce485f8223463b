// Stand-in for Minecraft's ClientLevel: the client's copy of the server's level, brought up to date whenever it is read; not the game's code.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    /**
     * Game rules, blocks and block entities are read from the server's level itself, where
     * Minecraft's client keeps its own copies.
     */
    @Override
    public GameRules getGameRules() { return server.getGameRules(); }

    @Override
    public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return server.getBlockEntity(pos); }

    @Override
    public List<Entity> getAllEntities() {
        sync();
        return super.getAllEntities();
    }

    @Override
    public Entity getEntity(int id) {
        sync();
        return super.getEntity(id);
    }

    // What the server sends its clients: each entity by its id, its state, and who rides whom.
    private void sync() {
        List<Entity> sources = server.getAllEntities();
        Set<Integer> ids = new HashSet<>();
        for (Entity source : sources) {
            Entity copy = entities.get(source.getId());
            if (copy == null) {
                copy = source instanceof Player player ? new RemotePlayer(this, player.getUUID(), player.getScoreboardName()) : source.getType().create(this);
                if (copy == null) continue;
                copy.setId(source.getId());
                copy.setUUID(source.getUUID());
                entities.put(copy.getId(), copy);
            }
            copy.syncFrom(source);
            ids.add(source.getId());
        }
        // A copy the server no longer has is removed: it stops riding and loses its passengers.
        entities.values().stream().filter(copy -> !ids.contains(copy.getId())).toList().forEach(Entity::discard);
        for (Entity source : sources) {
            Entity copy = entities.get(source.getId()), vehicle = source.getVehicle() == null ? null : entities.get(source.getVehicle().getId());
            if (copy == null) continue;
            if (vehicle == null) copy.stopRiding();
            else copy.startRiding(vehicle, true);
        }
    }

    public void addPlayer(Player player) { entities.put(player.getId(), player); }
}
