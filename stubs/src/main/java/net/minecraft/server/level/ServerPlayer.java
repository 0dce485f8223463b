// Stand-in for Minecraft's ServerPlayer: only what wotem calls; not the game's code.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /**
     * The connection exists from construction here, while in Minecraft the server's player list
     * sets it when the player logs in.
     */
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public void sendSystemMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, false)); }
}
