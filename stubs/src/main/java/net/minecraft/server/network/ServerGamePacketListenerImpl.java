// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, which records what it is sent and hands payloads to the client; not the game's code.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final List<Packet> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Packet packet) {
        sent.add(packet);
        Minecraft client = Minecraft.getInstance();
        if (packet instanceof ClientboundCustomPayloadPacket custom && client.player != null && client.player.getUUID().equals(player.getUUID())) {
            NetworkRegistry.handleClient(custom.payload(), client.player);
        }
    }

    public List<Packet> getSentPackets() { return sent; }
}
