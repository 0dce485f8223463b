// Stand-in for Curios' CuriosApi: each player's curio slots, as the loaded mods' Curios data defines them; not Curios' code.
package top.theillusivec4.curios.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Pattern LIST = Pattern.compile("\"(entities|slots)\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern SIZE = Pattern.compile("\"size\"\\s*:\\s*(\\d+)");
    private static final Pattern STRING = Pattern.compile("\"([^\"]+)\"");
    private static Map<String, Integer> playerSlots;
    // By UUID: the client's copy of a player wears what the server's does.
    private static final Map<UUID, ICuriosItemHandler> INVENTORIES = new HashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Only players get an inventory here; Curios also gives slots to other entities its
        // entities data names.
        if (!(entity instanceof Player)) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity.getUUID(), uuid -> new ICuriosItemHandler(entity, playerSlots())));
    }

    // data/<namespace>/curios/entities/*.json gives slots to entities; data/<namespace>/curios/slots/<slot>.json sizes them.
    private static Map<String, Integer> playerSlots() {
        // Read once and kept for the whole process, so changed data is not picked up; Curios
        // rebuilds its slots when data reloads.
        if (playerSlots != null) return playerSlots;
        playerSlots = new LinkedHashMap<>();
        for (Path root : ModList.get().getRoots()) {
            for (Path file : files(root, "entities")) {
                String json = read(file), entities = "", slots = "";
                Matcher m = LIST.matcher(json);
                while (m.find()) {
                    if (m.group(1).equals("entities")) entities = m.group(2);
                    else slots = m.group(2);
                }
                // A file counts only if its entities list names the player, and its replace field
                // is ignored, unlike Curios.
                if (!entities.matches("(?s).*\"(minecraft:)?player\".*")) continue;
                Matcher slot = STRING.matcher(slots);
                while (slot.find()) playerSlots.put(slot.group(1), slotSize(root, slot.group(1)));
            }
        }
        return playerSlots;
    }

    private static int slotSize(Path root, String slot) {
        return files(root, "slots").stream().filter(f -> f.getFileName().toString().equals(slot + ".json"))
                .map(f -> SIZE.matcher(read(f))).filter(Matcher::find).map(m -> Integer.parseInt(m.group(1))).findFirst().orElse(1);
    }

    private static java.util.List<Path> files(Path root, String kind) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return java.util.List.of();
        try (Stream<Path> namespaces = Files.list(data)) {
            return namespaces.map(ns -> ns.resolve("curios").resolve(kind)).filter(Files::isDirectory).flatMap(dir -> {
                try (Stream<Path> files = Files.list(dir)) {
                    return files.filter(f -> f.toString().endsWith(".json")).toList().stream();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
