/*
 * Registers the mod's seven creative-mode inventory tabs under the "wotem" namespace through a
 * NeoForge DeferredRegister, each tab built lazily from a supplier. The supplier runs only when
 * the registry entry is created, so item and block holders from ModItems and ModBlocks are read
 * then, not when this class loads. Each tab combines a translatable title key, an icon supplier
 * and a displayItems callback that pushes entries into the tab's output in a fixed order. Every
 * tab after the first calls withTabsBefore with the id of the tab declared just above it, giving
 * the chain wotem, trainee gi, dx gi, zx gi, elemental kimono, armor, temple of light. None of
 * these entries exist unless CREATIVE_MODE_TABS is registered on the mod event bus.
 */
package com.tellefen.wotem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
        /**
         * Shared register for every tab in this class; each register call below yields a holder
         * whose id is "wotem:" plus the given name, for example "wotem:wotem_tab".
         */
        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "wotem");

    /**
     * Main tab holding the weapons, scrolls, amber and tree blocks and the ingot; it has no
     * withTabsBefore, so it is the anchor the other tabs are ordered after. The icon is a method
     * reference to toStack, evaluated only when the icon is needed.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WOTEM_TAB = CREATIVE_MODE_TABS.register("wotem_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.wotem_tab")) // Make sure to add lang entry!
                    .icon(ModItems.SWORD_OF_FIRE::toStack)
                    .displayItems((parameters, output) -> {
                        // Add all your items, blocks, etc. you want visible in the tab here:
                        output.accept(ModItems.SWORD_OF_FIRE);
                        // Entries appear in the tab in the order of these accept calls, so
                        // reordering the lines reorders the tab.
                        output.accept(ModItems.SCYTHE_OF_QUAKES);
                        output.accept(ModItems.SHURIKEN_OF_ICE);
                        output.accept(ModItems.SHURIKENS_OF_ICE);
                        output.accept(ModItems.NUNCHUCKS_OF_LIGHTNING);
                        output.accept(ModItems.SPINJITZU_SCROLL);
                        output.accept(ModItems.AIRJITZU_SCROLL);
                        output.accept(ModItems.FORBIDDEN_SPINJITZU_SCROLL);
                        output.accept(ModItems.AMBER_RESIN_BOTTLE);
                        output.accept(ModItems.AMBER_RESIN_BLOCK_ITEM);
                        output.accept(ModItems.TREE_OF_BALANCE_CORE_ITEM);
                        output.accept(ModItems.TREE_OF_BALANCE_LOG_ITEM);
                        // Block items are listed here through their item holders, the same way as
                        // plain items.
                        output.accept(ModItems.CHRONOSTEEL_INGOT);
                    })
                    .build()
    );

    /**
     * Tab for the "trainee_gi" set; entries come from ModItems.gi, keyed by set name and element
     * name. The icon calls get() on the result of gi("trainee_gi", "earth"), so that combination
     * must resolve to a bound item by the time the icon is first drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TRAINEE_GI_TAB = CREATIVE_MODE_TABS.register("trainee_gi_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.trainee_gi_tab"))
                    .icon(() -> ModItems.gi("trainee_gi", "earth").get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The same 28 element names, in alphabetical order from "amber" to
                        // "wind_ghost", are repeated in each of the four gi-style tabs. Adding or
                        // renaming an element means editing every one of these lists, or the tabs
                        // will differ.
                        output.accept(ModItems.gi("trainee_gi", "amber"));
                        output.accept(ModItems.gi("trainee_gi", "creation"));
                        output.accept(ModItems.gi("trainee_gi", "darkness"));
                        output.accept(ModItems.gi("trainee_gi", "destruction"));
                        output.accept(ModItems.gi("trainee_gi", "earth"));
                        output.accept(ModItems.gi("trainee_gi", "fire"));
                        output.accept(ModItems.gi("trainee_gi", "form"));
                        output.accept(ModItems.gi("trainee_gi", "gravity"));
                        output.accept(ModItems.gi("trainee_gi", "ice"));
                        output.accept(ModItems.gi("trainee_gi", "ice_pink"));
                        output.accept(ModItems.gi("trainee_gi", "life"));
                        output.accept(ModItems.gi("trainee_gi", "life_golden"));
                        output.accept(ModItems.gi("trainee_gi", "light"));
                        output.accept(ModItems.gi("trainee_gi", "lightning"));
                        output.accept(ModItems.gi("trainee_gi", "metal"));
                        output.accept(ModItems.gi("trainee_gi", "mind"));
                        output.accept(ModItems.gi("trainee_gi", "nature"));
                        output.accept(ModItems.gi("trainee_gi", "poison"));
                        output.accept(ModItems.gi("trainee_gi", "shadow"));
                        output.accept(ModItems.gi("trainee_gi", "smoke"));
                        output.accept(ModItems.gi("trainee_gi", "sound"));
                        output.accept(ModItems.gi("trainee_gi", "speed"));
                        output.accept(ModItems.gi("trainee_gi", "time"));
                        output.accept(ModItems.gi("trainee_gi", "time_pause_reversal"));
                        output.accept(ModItems.gi("trainee_gi", "time_slowmo_forward"));
                        output.accept(ModItems.gi("trainee_gi", "water"));
                        output.accept(ModItems.gi("trainee_gi", "wind"));
                        output.accept(ModItems.gi("trainee_gi", "wind_ghost"));
                    })
                    .withTabsBefore(WOTEM_TAB.getId())
                    .build()
    );
    /**
     * Tab for the "dx_gi" set, built like the trainee tab but using the "fire" variant as its
     * icon. Because withTabsBefore names the trainee tab's id, this tab is placed after it.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DX_GI_TAB = CREATIVE_MODE_TABS.register("dx_gi_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.dx_gi_tab"))
                    .icon(() -> ModItems.gi("dx_gi", "fire").get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Same element list as the trainee tab, with the set name "dx_gi" passed
                        // to gi instead.
                        output.accept(ModItems.gi("dx_gi", "amber"));
                        output.accept(ModItems.gi("dx_gi", "creation"));
                        output.accept(ModItems.gi("dx_gi", "darkness"));
                        output.accept(ModItems.gi("dx_gi", "destruction"));
                        output.accept(ModItems.gi("dx_gi", "earth"));
                        output.accept(ModItems.gi("dx_gi", "fire"));
                        output.accept(ModItems.gi("dx_gi", "form"));
                        output.accept(ModItems.gi("dx_gi", "gravity"));
                        output.accept(ModItems.gi("dx_gi", "ice"));
                        output.accept(ModItems.gi("dx_gi", "ice_pink"));
                        output.accept(ModItems.gi("dx_gi", "life"));
                        output.accept(ModItems.gi("dx_gi", "life_golden"));
                        output.accept(ModItems.gi("dx_gi", "light"));
                        output.accept(ModItems.gi("dx_gi", "lightning"));
                        output.accept(ModItems.gi("dx_gi", "metal"));
                        output.accept(ModItems.gi("dx_gi", "mind"));
                        output.accept(ModItems.gi("dx_gi", "nature"));
                        output.accept(ModItems.gi("dx_gi", "poison"));
                        output.accept(ModItems.gi("dx_gi", "shadow"));
                        output.accept(ModItems.gi("dx_gi", "smoke"));
                        output.accept(ModItems.gi("dx_gi", "sound"));
                        output.accept(ModItems.gi("dx_gi", "speed"));
                        output.accept(ModItems.gi("dx_gi", "time"));
                        output.accept(ModItems.gi("dx_gi", "time_pause_reversal"));
                        output.accept(ModItems.gi("dx_gi", "time_slowmo_forward"));
                        output.accept(ModItems.gi("dx_gi", "water"));
                        output.accept(ModItems.gi("dx_gi", "wind"));
                        output.accept(ModItems.gi("dx_gi", "wind_ghost"));
                    })
                    .withTabsBefore(TRAINEE_GI_TAB.getId())
                    .build()
    );

    /**
     * Tab for the "zx_gi" set, with the "ice" variant as its icon; withTabsBefore names the dx
     * tab, so it comes after it in the chain.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZX_GI_TAB = CREATIVE_MODE_TABS.register("zx_gi_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.zx_gi_tab"))
                    .icon(() -> ModItems.gi("zx_gi", "ice").get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Same element list again, looked up with the set name "zx_gi".
                        output.accept(ModItems.gi("zx_gi", "amber"));
                        output.accept(ModItems.gi("zx_gi", "creation"));
                        output.accept(ModItems.gi("zx_gi", "darkness"));
                        output.accept(ModItems.gi("zx_gi", "destruction"));
                        output.accept(ModItems.gi("zx_gi", "earth"));
                        output.accept(ModItems.gi("zx_gi", "fire"));
                        output.accept(ModItems.gi("zx_gi", "form"));
                        output.accept(ModItems.gi("zx_gi", "gravity"));
                        output.accept(ModItems.gi("zx_gi", "ice"));
                        output.accept(ModItems.gi("zx_gi", "ice_pink"));
                        output.accept(ModItems.gi("zx_gi", "life"));
                        output.accept(ModItems.gi("zx_gi", "life_golden"));
                        output.accept(ModItems.gi("zx_gi", "light"));
                        output.accept(ModItems.gi("zx_gi", "lightning"));
                        output.accept(ModItems.gi("zx_gi", "metal"));
                        output.accept(ModItems.gi("zx_gi", "mind"));
                        output.accept(ModItems.gi("zx_gi", "nature"));
                        output.accept(ModItems.gi("zx_gi", "poison"));
                        output.accept(ModItems.gi("zx_gi", "shadow"));
                        output.accept(ModItems.gi("zx_gi", "smoke"));
                        output.accept(ModItems.gi("zx_gi", "sound"));
                        output.accept(ModItems.gi("zx_gi", "speed"));
                        output.accept(ModItems.gi("zx_gi", "time"));
                        output.accept(ModItems.gi("zx_gi", "time_pause_reversal"));
                        output.accept(ModItems.gi("zx_gi", "time_slowmo_forward"));
                        output.accept(ModItems.gi("zx_gi", "water"));
                        output.accept(ModItems.gi("zx_gi", "wind"));
                        output.accept(ModItems.gi("zx_gi", "wind_ghost"));
                    })
                    .withTabsBefore(DX_GI_TAB.getId())
                    .build()
    );

    /**
     * Tab for the "elemental_kimono" set. It uses the same gi lookup as the gi tabs, so whatever
     * gi does with the set name also applies to this prefix. The "lightning" variant is its icon,
     * and it follows the zx tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ELEMENTAL_KIMONO_TAB = CREATIVE_MODE_TABS.register("elemental_kimono_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.elemental_kimono_tab"))
                    .icon(() -> ModItems.gi("elemental_kimono", "lightning").get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Same 28 element names, passed with the set name "elemental_kimono".
                        output.accept(ModItems.gi("elemental_kimono", "amber"));
                        output.accept(ModItems.gi("elemental_kimono", "creation"));
                        output.accept(ModItems.gi("elemental_kimono", "darkness"));
                        output.accept(ModItems.gi("elemental_kimono", "destruction"));
                        output.accept(ModItems.gi("elemental_kimono", "earth"));
                        output.accept(ModItems.gi("elemental_kimono", "fire"));
                        output.accept(ModItems.gi("elemental_kimono", "form"));
                        output.accept(ModItems.gi("elemental_kimono", "gravity"));
                        output.accept(ModItems.gi("elemental_kimono", "ice"));
                        output.accept(ModItems.gi("elemental_kimono", "ice_pink"));
                        output.accept(ModItems.gi("elemental_kimono", "life"));
                        output.accept(ModItems.gi("elemental_kimono", "life_golden"));
                        output.accept(ModItems.gi("elemental_kimono", "light"));
                        output.accept(ModItems.gi("elemental_kimono", "lightning"));
                        output.accept(ModItems.gi("elemental_kimono", "metal"));
                        output.accept(ModItems.gi("elemental_kimono", "mind"));
                        output.accept(ModItems.gi("elemental_kimono", "nature"));
                        output.accept(ModItems.gi("elemental_kimono", "poison"));
                        output.accept(ModItems.gi("elemental_kimono", "shadow"));
                        output.accept(ModItems.gi("elemental_kimono", "smoke"));
                        output.accept(ModItems.gi("elemental_kimono", "sound"));
                        output.accept(ModItems.gi("elemental_kimono", "speed"));
                        output.accept(ModItems.gi("elemental_kimono", "time"));
                        output.accept(ModItems.gi("elemental_kimono", "time_pause_reversal"));
                        output.accept(ModItems.gi("elemental_kimono", "time_slowmo_forward"));
                        output.accept(ModItems.gi("elemental_kimono", "water"));
                        output.accept(ModItems.gi("elemental_kimono", "wind"));
                        output.accept(ModItems.gi("elemental_kimono", "wind_ghost"));
                    })
                    .withTabsBefore(ZX_GI_TAB.getId())
                    .build()
    );

    /**
     * Small tab for three armor pieces. The icon dereferences RUGGED_CHESTPLATE directly with
     * get(), and the tab follows the kimono tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ARMOR_TAB = CREATIVE_MODE_TABS.register("armor_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.armor_tab"))
                    .icon(() -> ModItems.RUGGED_CHESTPLATE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Listing order here is chestplate, helmet, chestplate, which is exactly
                        // the order shown in the tab.
                        output.accept(ModItems.RUGGED_CHESTPLATE);
                        output.accept(ModItems.KENDO_HELMET);
                        output.accept(ModItems.KENDO_CHESTPLATE);
                    })
                    .withTabsBefore(ELEMENTAL_KIMONO_TAB.getId())
                    .build()
    );

    /**
     * Last tab in the chain, after the armor tab. It holds the five temple-of-light block items
     * and then the floor tiles found in ModBlocks.TEMPLE_FLOORS, and its icon is the fire block
     * item.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TOL_TAB = CREATIVE_MODE_TABS.register("tol_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.wotem.tol_tab"))
                    .icon(ModItems.TEMPLE_OF_LIGHT_FIRE_BLOCK_ITEM::toStack)
                    .displayItems((parameters, output) -> {
                        // The five named block items are added before the floor grid, so they
                        // always lead the tab.
                        output.accept(ModItems.TEMPLE_OF_LIGHT_EARTH_BLOCK_ITEM);
                        output.accept(ModItems.TEMPLE_OF_LIGHT_FIRE_BLOCK_ITEM);
                        output.accept(ModItems.TEMPLE_OF_LIGHT_ICE_BLOCK_ITEM);
                        output.accept(ModItems.TEMPLE_OF_LIGHT_LIFE_BLOCK_ITEM);
                        output.accept(ModItems.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ITEM);
                        // Walks a 13 by 13 grid with both coordinates running 1 to 13 inclusive,
                        // row by row with x outer and y inner. That is 169 positions, minus the 5
                        // skipped below, giving at most 164 floor entries in x-then-y order.
                        for (int x = 1; x <= 13; x++) {
                            // The inner loop on y means entries for one x value, such as 1_1
                            // through 1_13, are all added before any entry for x equal to 2.
                            for (int y = 1; y <= 13; y++) {
                                // Skip the positions (10,10), (10,4), (4,10), (4,4) and (7,7)
                                if ((x == 10 && y == 10) || (x == 10 && y == 4) ||
                                        (x == 4 && y == 10) || (x == 4 && y == 4) ||
                                        (x == 7 && y == 7)) {
                                    // These five coordinates are left out before the map lookup,
                                    // so they never appear in the tab even if TEMPLE_FLOORS holds
                                    // a block for them.
                                    continue;
                                }
                                // The map key is the two coordinates joined by an underscore, for
                                // example x 3 and y 12 give the key "3_12". A key with no entry
                                // returns null.
                                DeferredBlock<Block> floorBlock = ModBlocks.TEMPLE_FLOORS.get(x + "_" + y);
                                // A missing grid position is skipped quietly, so gaps in
                                // TEMPLE_FLOORS shorten the list and do not cause a failure.
                                if (floorBlock != null) {
                                    // get() resolves the deferred block, which has to be
                                    // registered by the time the tab contents are built; asItem
                                    // gives the block's item form.
                                    Item item = floorBlock.get().asItem();
                                    // asItem returns Items.AIR for a block that has no item form,
                                    // and such blocks are left out of the tab instead of being
                                    // added as an empty entry.
                                    if (item != Items.AIR) {
                                        // The resolved Item is passed directly, not its holder,
                                        // since the lookup has already been dereferenced.
                                        output.accept(item);
                                    }
                                }
                            }
                        }
                    })
                    .withTabsBefore(ARMOR_TAB.getId())
                    .build()
    );
}
