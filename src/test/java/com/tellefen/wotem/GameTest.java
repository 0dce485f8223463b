/*
 * Shared helpers for driving time and reading results: ticking client and server in lockstep,
 * pressing keys, spawning players and zombies, filtering each player's sent packets by type, and
 * comparing vectors within 1e-6. A fixture method rebuilds the world state before every test.
 */
package com.tellefen.wotem;

import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

// The mod loaded once per JVM by the stand-in loader; each test gets a new server, with the client joined as "Dev".
public abstract class GameTest {
    protected final Minecraft client = Minecraft.getInstance();
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void boot() {
        ModLoader.load();
    }

    @BeforeEach
    void startServer() {
        server = new MinecraftServer();
        level = server.overworld();
        player = join("Dev");
        client.joinServer(server, player);
        // The client object from getInstance is shared across tests, so its camera is reset to
        // first person each time.
        client.options.setCameraType(CameraType.FIRST_PERSON);
        draws().endBatch();
    }

    protected ServerPlayer join(String name) {
        // A random UUID per call keeps joined players distinct even when they share a name.
        ServerPlayer joined = new ServerPlayer(server, level, UUID.randomUUID(), name);
        server.getPlayerList().placeNewPlayer(joined);
        return joined;
    }

    // A client tick, then a server tick.
    protected void tick(int times) {
        // The client goes first in each round, so a key click it handles reaches the server's tick
        // in the same round. press relies on this.
        for (int i = 0; i < times; i++) {
            client.tick();
            server.tickServer();
        }
    }

    protected void press(KeyMapping key) {
        // Every press costs exactly one tick, which the tests count when timing sounds and
        // cooldowns.
        key.click();
        tick(1);
    }

    protected Zombie zombie(double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    protected static <T extends Packet> List<T> sent(ServerPlayer to, Class<T> type) {
        // Send order is kept, so tests read the latest packet as the last element.
        return to.connection.getSentPackets().stream().filter(type::isInstance).map(type::cast).toList();
    }

    protected static void assertVec(double x, double y, double z, Vec3 actual) {
        assertEquals(x, actual.x, 1e-6, "x of " + actual);
        assertEquals(y, actual.y, 1e-6, "y of " + actual);
        assertEquals(z, actual.z, 1e-6, "z of " + actual);
    }

    protected MultiBufferSource.BufferSource draws() {
        return client.renderBuffers().bufferSource();
    }
}
