// Stand-in for Minecraft's ServerLevel: ticks its entities, tracks who sees whom and sends sounds; not the game's code.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public GameRules getGameRules() { return server.getGameRules(); }

    /**
     * Players are found here by scanning every entity of the level, while Minecraft's level keeps
     * its own list of players.
     */
    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public void randomTick(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
    }

    // After the entities tick, a velocity the server changed goes to those who see the entity, and to a player himself.
    @Override
    public void tickEntities() {
        super.tickEntities();
        for (Entity entity : getAllEntities()) {
            if (!entity.hurtMarked) continue;
            entity.hurtMarked = false;
            ClientboundSetEntityMotionPacket packet = new ClientboundSetEntityMotionPacket(entity.getId(), entity.getDeltaMovement());
            getPlayersTracking(entity).forEach(p -> p.connection.send(packet));
            if (entity instanceof ServerPlayer player) player.connection.send(packet);
        }
    }

    public void startTracking(ServerPlayer listener, Entity target) {
        // Tracking begins here only when this is called, as PlayerList does on joining, while
        // Minecraft starts it by distance through its chunk map.
        seenBy.computeIfAbsent(target, t -> new HashSet<>()).add(listener);
        NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(listener, target));
    }

    public Set<ServerPlayer> getPlayersTracking(Entity target) { return seenBy.getOrDefault(target, Set.of()); }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        seenBy.remove(entity);
        // A removed player also stops tracking everything, so no later motion packet reaches his
        // connection.
        seenBy.values().forEach(players -> players.remove(entity));
    }

    // Every player in hearing range but the one who made the sound hears it.
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = sound.getRange(volume);
        for (ServerPlayer player : players()) {
            if (player != except && player.position().distanceTo(new Vec3(x, y, z)) <= range) {
                player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }
}
