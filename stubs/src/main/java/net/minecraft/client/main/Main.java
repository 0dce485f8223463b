// The stand-in host's start: loads the mods on the class path, starts the integrated server with one player, and says what it did; not the game's code.
package net.minecraft.client.main;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) {
        ModLoader.load();
        System.out.println("Loaded mods: " + ModList.get().getModIds());
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            long count = registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
            if (count > 0) System.out.println("  " + registry.key().location() + ": " + count + " registered");
        }
        Minecraft client = Minecraft.getInstance();
        System.out.println("Key mappings: " + client.options.keyMappings.stream().map(k -> k.getName()).toList());

        MinecraftServer server = new MinecraftServer();
        // Here args[0] is taken as the player name; the game's client Main reads named options
        // such as --username instead.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), args.length > 0 ? args[0] : "Dev");
        server.getPlayerList().placeNewPlayer(player);
        client.joinServer(server, player);
        server.tickServer();
        client.tick();
        System.out.println("Server started; " + player.getScoreboardName() + " joined as entity " + player.getId()
                + ", the client sees " + client.level.getAllEntities().size() + " entity; game rules: "
                + GameRules.getTypes().keySet().stream().map(k -> k.getId() + "=" + server.getGameRules().getRule(k).serialize()).toList());
    }
}
