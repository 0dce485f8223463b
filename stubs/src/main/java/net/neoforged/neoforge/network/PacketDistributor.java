// Stand-in for NeoForge's PacketDistributor: only what wotem calls; not NeoForge's code.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    // From the client to the server, as sent by the client's own player.
    public static void sendToServer(CustomPacketPayload payload) {
        // Works only through the integrated server of single player, while NeoForge sends the
        // payload over the client's connection to any server.
        Minecraft client = Minecraft.getInstance();
        ServerPlayer sender = client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID());
        NetworkRegistry.handleServer(NetworkRegistry.encodeAndDecode(payload, true), sender);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(new ClientboundCustomPayloadPacket(NetworkRegistry.encodeAndDecode(payload, false)));
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        if (entity instanceof ServerPlayer self) sendToPlayer(self, payload);
        ((ServerLevel) entity.level()).getPlayersTracking(entity).forEach(player -> sendToPlayer(player, payload));
    }
}
