/*
 * Declares the mod's items in one deferred item register: elemental weapons, scrolls, block items,
 * armor, crafting materials and a grid of gi outfits. Each field holds a handle whose supplier
 * builds the item only when the item registry fires, so no item is constructed at class load. A
 * static block creates the gi outfits by crossing every type with every element, and gi() reads
 * them back through the nested map that block fills. Temple floor block items come partly from
 * fixed fields and partly from registerTempleFloorItems.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.item.armor.KendoArmorItem;
import com.tellefen.wotem.item.armor.RuggedArmorItem;
import com.tellefen.wotem.item.gi_items.GiItem;
import com.tellefen.wotem.item.golden_weapons.earth.ScytheOfQuakesItem;
import com.tellefen.wotem.item.golden_weapons.fire.SwordOfFireItem;
import com.tellefen.wotem.item.golden_weapons.ice.ShurikenOfIceItem;
import com.tellefen.wotem.item.golden_weapons.ice.doubleshuriken.ShurikensOfIceItem;
import com.tellefen.wotem.item.golden_weapons.lightning.NunchucksOfLightningItem;
import com.tellefen.wotem.item.scrolls.airjitzu.AirjitzuScrollItem;
import com.tellefen.wotem.item.scrolls.forbidden_spinjitzu.ForbiddenSpinjitzuScrollItem;
import com.tellefen.wotem.item.scrolls.spinjitzu.SpinjitzuScrollItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every item below registers through this register, so it must be declared first, because
     * static fields initialize in text order.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(ModMain.MODID);


    //ELEMENTAL ITEMS
    public static final DeferredItem<SwordOfFireItem> SWORD_OF_FIRE = ITEMS.register("sword_of_fire",
            () -> new SwordOfFireItem(new Item.Properties().stacksTo(1).fireResistant()));

    /**
     * stacksTo(1) keeps one per slot and fireResistant lets the dropped item survive fire and
     * lava; each weapon and scroll here uses this same pair.
     */
    public static final DeferredItem<ShurikenOfIceItem> SHURIKEN_OF_ICE = ITEMS.register("shuriken_of_ice",
            () -> new ShurikenOfIceItem(new Item.Properties().stacksTo(1).fireResistant()));
    public static final DeferredItem<ShurikensOfIceItem> SHURIKENS_OF_ICE = ITEMS.register("shurikens_of_ice",
            () -> new ShurikensOfIceItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<ScytheOfQuakesItem> SCYTHE_OF_QUAKES = ITEMS.register("scythe_of_quakes",
            () -> new ScytheOfQuakesItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<NunchucksOfLightningItem> NUNCHUCKS_OF_LIGHTNING = ITEMS.register("nunchucks_of_lightning",
            () -> new NunchucksOfLightningItem(new Item.Properties().stacksTo(1).fireResistant()));




    //SCROLL ITEMS
    public static final DeferredItem<SpinjitzuScrollItem> SPINJITZU_SCROLL = ITEMS.register("spinjitzu_scroll",
            () -> new SpinjitzuScrollItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<AirjitzuScrollItem> AIRJITZU_SCROLL = ITEMS.register("airjitzu_scroll",
            () -> new AirjitzuScrollItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<ForbiddenSpinjitzuScrollItem> FORBIDDEN_SPINJITZU_SCROLL = ITEMS.register("forbidden_spinjitzu_scroll",
            () -> new ForbiddenSpinjitzuScrollItem(new Item.Properties().stacksTo(1).fireResistant()));


    //BLOCK ITEMS

    //TREE OF BALANCE ITEMS
    public static final DeferredItem<BlockItem> TREE_OF_BALANCE_CORE_ITEM =
            ITEMS.register("tree_of_balance_core",
                    () -> new BlockItem(ModBlocks.TREE_OF_BALANCE_CORE.get(), new Item.Properties()));

    /**
     * Calling get() on the block inside the supplier defers the lookup until items are built,
     * after the block registry has run; resolving it at field initialization would ask for a block
     * that is not yet registered.
     */
    public static final DeferredItem<BlockItem> TREE_OF_BALANCE_LOG_ITEM =
            ITEMS.register("tree_of_balance_log",
                    () -> new BlockItem(ModBlocks.TREE_OF_BALANCE_LOG.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> AMBER_RESIN_BLOCK_ITEM =
            ITEMS.register("amber_resin_block",
                    () -> new BlockItem(ModBlocks.AMBER_RESIN_BLOCK.get(), new Item.Properties()));

    /**
     * A plain item with no subclass that stacks to 16; the ingot below keeps the usual stack of 64
     * and also resists fire.
     */
    public static final DeferredItem<Item> AMBER_RESIN_BOTTLE = ITEMS.register(
            "amber_resin_bottle",
            () -> new Item(new Item.Properties().stacksTo(16))
    );

    public static final DeferredItem<Item> CHRONOSTEEL_INGOT = ITEMS.register(
            "chronosteel_ingot",
            () -> new Item(new Item.Properties().stacksTo(64).fireResistant())
    );

    //TEMPLE OF LIGHT BLOCK ITEMS
    public static void registerTempleFloorItems() {
        // Iterate through all temple floor blocks to register block items
        for (Map.Entry<String, DeferredBlock<Block>> entry : ModBlocks.TEMPLE_FLOORS.entrySet()) {
            // Each key of ModBlocks.TEMPLE_FLOORS becomes an item named with the
            // temple_of_light_floor_ prefix followed by the key. The returned handles are not kept
            // in any field, and the method must run before the item register fires or its entries
            // are never submitted.
            String key = entry.getKey();
            String itemRegistryName = "temple_of_light_floor_" + key;

            // Register the item associated with the block
            ITEMS.registerSimpleBlockItem(itemRegistryName, entry.getValue());
        }
    }
    /**
     * These five floor variants are registered by fixed name with kept handles; no TEMPLE_FLOORS
     * key may produce one of these names, since each registry name can be registered only once.
     */
    public static final DeferredItem<BlockItem> TEMPLE_OF_LIGHT_EARTH_BLOCK_ITEM =
        ITEMS.registerSimpleBlockItem("temple_of_light_floor_10_4", ModBlocks.TEMPLE_OF_LIGHT_EARTH_BLOCK);

    public static final DeferredItem<BlockItem> TEMPLE_OF_LIGHT_ICE_BLOCK_ITEM =
        ITEMS.registerSimpleBlockItem("temple_of_light_floor_4_10", ModBlocks.TEMPLE_OF_LIGHT_ICE_BLOCK);

    public static final DeferredItem<BlockItem> TEMPLE_OF_LIGHT_FIRE_BLOCK_ITEM =
        ITEMS.registerSimpleBlockItem("temple_of_light_floor_4_4", ModBlocks.TEMPLE_OF_LIGHT_FIRE_BLOCK);

    public static final DeferredItem<BlockItem> TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ITEM =
        ITEMS.registerSimpleBlockItem("temple_of_light_floor_10_10", ModBlocks.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK);

    public static final DeferredItem<BlockItem> TEMPLE_OF_LIGHT_LIFE_BLOCK_ITEM =
        ITEMS.registerSimpleBlockItem("temple_of_light_floor_7_7", ModBlocks.TEMPLE_OF_LIGHT_LIFE_BLOCK);


    //ARMOR
    public static final DeferredItem<ArmorItem> KENDO_HELMET =
            ITEMS.register("kendo_helmet",
                    () -> new KendoArmorItem(
                            ModMaterials.KENDO_ARMOR_MATERIAL,
                            ArmorItem.Type.HELMET,
                            new Item.Properties().stacksTo(1)
                                    .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                    )
            );
    /**
     * The UNBREAKABLE component makes the pieces take no durability damage, and its true argument
     * shows the unbreakable line in the tooltip.
     */
    public static final DeferredItem<ArmorItem> KENDO_CHESTPLATE =
            ITEMS.register("kendo_chestplate",
                    () -> new KendoArmorItem(
                            ModMaterials.KENDO_ARMOR_MATERIAL,
                            ArmorItem.Type.CHESTPLATE,
                            new Item.Properties().stacksTo(1)
                                    .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                    )
            );

    public static final DeferredItem<ArmorItem> RUGGED_CHESTPLATE =
            ITEMS.register("rugged_chestplate",
                    () -> new RuggedArmorItem(
                            ModMaterials.RUGGED_ARMOR_MATERIAL,
                            ArmorItem.Type.CHESTPLATE,
                            new Item.Properties().stacksTo(1)
                                    .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                    )
            );

    // ==================== GI ITEMS (4 types × N elements) ====================

    public static final List<String> ELEMENTS = List.of(
            "amber", "creation", "darkness", "destruction", "earth", "fire",
            "form", "gravity", "ice", "ice_pink", "life", "life_golden", "light",
            "lightning", "metal", "mind", "nature", "poison", "shadow", "smoke",
            "sound", "speed", "time", "time_pause_reversal", "time_slowmo_forward",
            "water", "wind", "wind_ghost"
    );

    /**
     * With ELEMENTS this fixes the gi grid: 4 types times 28 elements gives 112 items, each named
     * element then type, for example fire_trainee_gi.
     */
    public static final List<String> GI_TYPES = List.of("trainee_gi", "dx_gi", "zx_gi", "elemental_kimono");

    /**
     * Maps a gi type to a row from element to item handle; LinkedHashMap keeps the order of
     * GI_TYPES and ELEMENTS when iterated.
     */
    public static final Map<String, Map<String, DeferredItem<GiItem>>> BY_TYPE = new LinkedHashMap<>();

    static {
        // This block must stay below ELEMENTS, GI_TYPES and BY_TYPE, since static initializers run
        // in text order and it reads all three.
        for (String type : GI_TYPES) {
            Map<String, DeferredItem<GiItem>> row = new LinkedHashMap<>();
            for (String element : ELEMENTS) {
                // The enhanced-for variables are fresh on each iteration, so every supplier
                // captures its own type and element, which the GiItem receives along with its
                // properties.
                row.put(element, ITEMS.register(element + "_" + type,
                        () -> new GiItem(new Item.Properties().stacksTo(1), type, element)));
            }
            BY_TYPE.put(type, row);
        }
    }

    /** Shorthand for looking up a GI item. */
    public static DeferredItem<GiItem> gi(String type, String element) {
        // An unknown type makes BY_TYPE.get return null, so this line throws NullPointerException;
        // an unknown element under a known type returns null instead.
        return BY_TYPE.get(type).get(element);
    }
}
