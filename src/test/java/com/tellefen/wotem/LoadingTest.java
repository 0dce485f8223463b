/*
 * Checks what loading the mod leaves behind. It covers registry counts in the wotem namespace, the
 * game rule and the species tree, and client registrations: curios renderers, the four key
 * mappings and the config screen. It also checks the sounds file, each creative tab's exact
 * contents and order, and which temple floors create block entities.
 */
package com.tellefen.wotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.tellefen.lineage.api.LineageDeferredRegistries;
import com.tellefen.lineage.api.Species;
import com.tellefen.wotem.item.gi_items.GiCuriosRenderer;
import com.tellefen.wotem.species.ElementSpecies;
import com.tellefen.wotem.species.NinjagoRaces;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.DeferredBlock;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class LoadingTest extends GameTest {
    private static long wotem(Registry<?> registry, String prefix) {
        // Counts ids in the wotem namespace whose path starts with the prefix. An empty prefix
        // counts them all.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("wotem") && id.getPath().startsWith(prefix)).count();
    }

    @Test
    void registersHoldWhatTheCodePutsInThem() {
        // 172 wotem blocks, 169 of them temple floors, which leaves 3 without the prefix. Every
        // floor block, in any namespace, must have an item registered under the same id.
        assertEquals(172, wotem(BuiltInRegistries.BLOCK, ""));
        assertEquals(169, wotem(BuiltInRegistries.BLOCK, "temple_of_light_floor_"));
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getPath().startsWith("temple_of_light_floor_"))
                .forEach(id -> assertEquals(id, BuiltInRegistries.ITEM.getKey(BuiltInRegistries.BLOCK.get(id).asItem()), id + " has its item"));
        // Counts items in every namespace whose path ends in one of the four GI type suffixes.
        assertEquals(112, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getPath().matches(".*_(trainee_gi|dx_gi|zx_gi|elemental_kimono)")).count());
        assertEquals(3, wotem(BuiltInRegistries.ENTITY_TYPE, ""));
        // Five block entity types, as many as the special floors tested at the end. Seven tabs, as
        // many as are checked below.
        assertEquals(5, wotem(BuiltInRegistries.BLOCK_ENTITY_TYPE, ""));
        assertEquals(4, wotem(BuiltInRegistries.PARTICLE_TYPE, ""));
        assertEquals(4, wotem(BuiltInRegistries.SOUND_EVENT, ""));
        assertEquals(2, wotem(BuiltInRegistries.ARMOR_MATERIAL, ""));
        assertEquals(7, wotem(BuiltInRegistries.CREATIVE_MODE_TAB, ""));
    }

    @Test
    void setupAddsTheGameRuleAndLinksTheSpeciesTree() {
        assertEquals("loseElementalPowersUponDeathByPlayer", ModGameRules.RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER.getId());
        // The rule is off by default in a fresh level.
        assertFalse(level.getGameRules().getBoolean(ModGameRules.RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER));

        // Only species with subspecies enter the map, keyed by name with their subspecies count.
        // The map must match exactly, so adding a parent species or changing a child count fails
        // the test.
        Map<String, Integer> subspecies = LineageDeferredRegistries.SPECIES_REGISTRY.stream()
                .filter(s -> !s.subspecies().isEmpty()).collect(Collectors.toMap(Species::name, s -> s.subspecies().size()));
        assertEquals(Map.of("Elemental Masters", 23, "Ninjago Races", 9, "Serpentine Races", 12, "Oni Races", 2, "Dragon Races", 2), subspecies);
        assertTrue(ElementSpecies.ELEMENTAL_MASTERS.get().subspecies().contains(ElementSpecies.WIND_ELEMENT.get()));
        assertTrue(NinjagoRaces.SERPENTINE.get().subspecies().contains(NinjagoRaces.ANCIENT_VERMILLION.get()));
    }

    @Test
    void clientSetupRegistersRenderersKeysAndTheConfigScreen() {
        // Every GI in every row of BY_TYPE must have a GiCuriosRenderer registered with Curios.
        ModItems.BY_TYPE.values().forEach(row -> row.values().forEach(gi ->
                assertInstanceOf(GiCuriosRenderer.class, CuriosRendererRegistry.getRenderer(gi.get()).orElseThrow())));

        // The next assertion shows these four are the whole list, so the two orders pair them:
        // shuriken toggle on C, Spinjitzu on G, Airjitzu on H, hood toggle on X.
        assertEquals(List.of(GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_X),
                client.options.keyMappings.stream().filter(k -> k.getCategory().equals("key.categories.wotem")).map(k -> k.getKeyCode()).toList());
        assertEquals(List.of(ModKeybinds.SHURIKEN_TOGGLE, ModKeybinds.SPINJITZU, ModKeybinds.AIRJITZU, ModKeybinds.HOOD_TOGGLE), client.options.keyMappings);
        // Each mapping's name key must have a translation in the loaded language.
        client.options.keyMappings.forEach(k -> assertTrue(net.minecraft.locale.Language.getInstance().has(k.getName()), k.getName() + " is translated"));

        ModContainer wotem = ModList.get().getModContainerById("wotem").orElseThrow();
        // The screen comes from the mod container's IConfigScreenFactory extension, is built with
        // a null parent, and must report wotem as its mod.
        ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class,
                wotem.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(wotem, null));
        assertEquals(wotem, screen.getMod());
    }

    @Test
    void soundsJsonNamesEverySound() throws IOException {
        // A plain substring test: each wotem sound path must appear quoted somewhere in the file,
        // not necessarily as a top-level key.
        try (InputStream in = getClass().getResourceAsStream("/assets/wotem/sounds.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().equals("wotem"))
                    .forEach(id -> assertTrue(json.contains("\"" + id.getPath() + "\""), id + " is in sounds.json"));
        }
    }

    private static List<Item> contents(CreativeModeTab tab) {
        // The item of each stack the tab builds, in display order.
        return tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void creativeTabsListWhatTheirCodeLists() {
        assertEquals("Wotem", ModCreativeModeTabs.WOTEM_TAB.get().getDisplayName().getString());
        assertEquals(ModItems.SWORD_OF_FIRE.get(), ModCreativeModeTabs.WOTEM_TAB.get().getIconItem().getItem());
        // The main tab lists exactly these 13 items in this order.
        assertEquals(List.of(ModItems.SWORD_OF_FIRE.get(), ModItems.SCYTHE_OF_QUAKES.get(), ModItems.SHURIKEN_OF_ICE.get(), ModItems.SHURIKENS_OF_ICE.get(),
                ModItems.NUNCHUCKS_OF_LIGHTNING.get(), ModItems.SPINJITZU_SCROLL.get(), ModItems.AIRJITZU_SCROLL.get(), ModItems.FORBIDDEN_SPINJITZU_SCROLL.get(),
                ModItems.AMBER_RESIN_BOTTLE.get(), ModItems.AMBER_RESIN_BLOCK_ITEM.get(), ModItems.TREE_OF_BALANCE_CORE_ITEM.get(),
                ModItems.TREE_OF_BALANCE_LOG_ITEM.get(), ModItems.CHRONOSTEEL_INGOT.get()), contents(ModCreativeModeTabs.WOTEM_TAB.get()));

        Map<String, CreativeModeTab> giTabs = Map.of("trainee_gi", ModCreativeModeTabs.TRAINEE_GI_TAB.get(), "dx_gi", ModCreativeModeTabs.DX_GI_TAB.get(),
                "zx_gi", ModCreativeModeTabs.ZX_GI_TAB.get(), "elemental_kimono", ModCreativeModeTabs.ELEMENTAL_KIMONO_TAB.get());
        // Each GI tab holds one GI of its type per entry of ELEMENTS, in that order and nothing
        // else. The DX tab is titled "DX GI" and uses the fire DX GI as its icon.
        giTabs.forEach((type, tab) -> assertEquals(ModItems.ELEMENTS.stream().map(e -> (Item) ModItems.gi(type, e).get()).toList(), contents(tab), type));
        assertEquals("DX GI", ModCreativeModeTabs.DX_GI_TAB.get().getDisplayName().getString());
        assertEquals(ModItems.gi("dx_gi", "fire").get(), ModCreativeModeTabs.DX_GI_TAB.get().getIconItem().getItem());

        assertEquals(List.of(ModItems.RUGGED_CHESTPLATE.get(), ModItems.KENDO_HELMET.get(), ModItems.KENDO_CHESTPLATE.get()), contents(ModCreativeModeTabs.ARMOR_TAB.get()));

        List<Item> temple = contents(ModCreativeModeTabs.TOL_TAB.get());
        // 169 entries: the five special blocks first (earth, fire, ice, life, lightning), then the
        // floor "1_1" at index 5, and no empty stacks. The tab is ordered after the armor tab.
        assertEquals(169, temple.size());
        assertEquals(List.of(ModItems.TEMPLE_OF_LIGHT_EARTH_BLOCK_ITEM.get(), ModItems.TEMPLE_OF_LIGHT_FIRE_BLOCK_ITEM.get(), ModItems.TEMPLE_OF_LIGHT_ICE_BLOCK_ITEM.get(),
                ModItems.TEMPLE_OF_LIGHT_LIFE_BLOCK_ITEM.get(), ModItems.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ITEM.get()), temple.subList(0, 5));
        assertFalse(temple.contains(Items.AIR));
        assertEquals(ModBlocks.TEMPLE_FLOORS.get("1_1").get().asItem(), temple.get(5));
        assertEquals(ModCreativeModeTabs.ARMOR_TAB.getId(), ModCreativeModeTabs.TOL_TAB.get().getTabsBefore().get(0));
    }

    @Test
    void eachSpecialTempleFloorMakesItsOwnBlockEntity() {
        List<DeferredBlock<?>> floors = List.of(ModBlocks.TEMPLE_OF_LIGHT_EARTH_BLOCK, ModBlocks.TEMPLE_OF_LIGHT_FIRE_BLOCK, ModBlocks.TEMPLE_OF_LIGHT_ICE_BLOCK,
                ModBlocks.TEMPLE_OF_LIGHT_LIFE_BLOCK, ModBlocks.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK);
        List<?> types = List.of(ModBlockEntities.TEMPLE_OF_LIGHT_EARTH_BLOCK_ENTITY.get(), ModBlockEntities.TEMPLE_OF_LIGHT_FIRE_BLOCK_ENTITY.get(),
                ModBlockEntities.TEMPLE_OF_LIGHT_ICE_BLOCK_ENTITY.get(), ModBlockEntities.TEMPLE_OF_LIGHT_LIFE_BLOCK_ENTITY.get(),
                ModBlockEntities.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ENTITY.get());
        for (int i = 0; i < floors.size(); i++) {
            // The special blocks go at x = 0 to 4 on y = 64. Flag 3 both notifies neighbours and
            // sends the change to clients. Each block entity read back must have the matching type
            // and position.
            BlockPos pos = new BlockPos(i, 64, 0);
            level.setBlock(pos, floors.get(i).get().defaultBlockState(), 3);
            BlockEntity blockEntity = level.getBlockEntity(pos);
            assertEquals(types.get(i), blockEntity.getType());
            assertEquals(pos, blockEntity.getBlockPos());
        }
        // A plain floor at x = 9 gets no block entity, while the first special one at x = 0 still
        // has its own.
        level.setBlock(new BlockPos(9, 64, 0), ModBlocks.TEMPLE_FLOORS.get("1_1").get().defaultBlockState(), 3);
        assertEquals(null, level.getBlockEntity(new BlockPos(9, 64, 0)));
        assertNotEquals(null, level.getBlockEntity(new BlockPos(0, 64, 0)));
    }
}
