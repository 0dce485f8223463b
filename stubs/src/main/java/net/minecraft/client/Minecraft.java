// Stand-in for Minecraft's client: one client, joined to one player of the integrated server; not the game's code.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final User user = new User("Dev");
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private EntityRenderDispatcher entityRenderDispatcher;
    private BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private MinecraftServer singleplayerServer;
    public LocalPlayer player;
    public ClientLevel level;

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public User getUser() { return user; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public RenderBuffers renderBuffers() { return renderBuffers; }

    public ItemRenderer getItemRenderer() { return itemRenderer; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }

    // Once the mods have registered their renderers.
    public void createRenderers() {
        entityRenderDispatcher = new EntityRenderDispatcher();
        blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    }

    // The client joins the integrated server as the given player: same id, same UUID.
    public void joinServer(MinecraftServer server, ServerPlayer serverPlayer) {
        singleplayerServer = server;
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(level, serverPlayer.getUUID(), serverPlayer.getScoreboardName());
        player.setId(serverPlayer.getId());
        level.addPlayer(player);
    }

    // One client tick: the entities, then the mods' tick listeners (which read the keys pressed since).
    public void tick() {
        if (level != null) level.tickEntities();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
