/*
 * Declares the blocks of the "wotem" namespace on one deferred register, so each block is built
 * from its supplier only when the registry fires, not when this class loads. Static fields and the
 * static block run in source order. First come the register and three tree blocks, then 164
 * generic temple floor tiles on a 13 by 13 grid, then five special temple tiles that fill the five
 * grid cells the loop leaves empty.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.block.temple_of_light.earth.TempleOfLightEarthBlock;
import com.tellefen.wotem.block.temple_of_light.fire.TempleOfLightFireBlock;
import com.tellefen.wotem.block.temple_of_light.ice.TempleOfLightIceBlock;
import com.tellefen.wotem.block.temple_of_light.life.TempleOfLightLifeBlock;
import com.tellefen.wotem.block.temple_of_light.lightning.TempleOfLightLightningBlock;
import com.tellefen.wotem.block.tree_of_balance.TreeOfBalanceCoreBlock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("wotem");

    /**
     * registerBlock hands the given properties to the constructor reference, so the core block
     * gets its orange map colour without a hand-written supplier.
     */
    public static final DeferredBlock<TreeOfBalanceCoreBlock> TREE_OF_BALANCE_CORE = BLOCKS.registerBlock("tree_of_balance_core",
            TreeOfBalanceCoreBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE));

    /**
     * A rotated pillar block keeps an axis property, so it can be placed lying along any of the
     * three axes.
     */
    public static final DeferredBlock<Block> TREE_OF_BALANCE_LOG = BLOCKS.register("tree_of_balance_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)));

    public static final DeferredBlock<Block> AMBER_RESIN_BLOCK = BLOCKS.register("amber_resin_block",
            () -> new Block(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)));

    /**
     * Keys are "x_y" without the name prefix and point to the generic floor tiles only; the five
     * special tiles are reached through their own fields, not through this map.
     */
    public static final Map<String, DeferredBlock<Block>> TEMPLE_FLOORS = new HashMap<>();


    // Loop to create the Temple of Light blocks except for special floor blocks
    static {
        // Covers a 13 by 13 grid of floor positions
        for (int x = 1; x <= 13; x++) {
            for (int y = 1; y <= 13; y++) {
                // Skip the 5 specified block names
                if ((x == 10 && y == 10) || (x == 10 && y == 4) || (x == 7 && y == 7) || (x == 4 && y == 10) || (x == 4 && y == 4)) {
                    // These five cells are registered further down under the same names with their
                    // own block classes, so a generic tile here would put two entries under one
                    // name; for example x=7, y=7 skips "temple_of_light_floor_7_7", which the life
                    // block claims.
                    continue;
                }

                String name = "temple_of_light_floor_" + x + "_" + y;  // Unique block name based on x and y
                // Each tile takes a full copy of bedrock's properties and only changes the map
                // colour to gold.
                DeferredBlock<Block> registeredBlock = BLOCKS.register(name,
                        () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK).mapColor(MapColor.GOLD)));
                // 169 cells minus the 5 skipped leaves 164 entries in the map.
                TEMPLE_FLOORS.put(x + "_" + y, registeredBlock);  // Store block with unique key
            }
        }
    }

    /**
     * The special tiles reuse the floor naming scheme and bedrock properties but use a black map
     * colour, which sets them apart from the gold tiles.
     */
    public static final DeferredBlock<TempleOfLightEarthBlock> TEMPLE_OF_LIGHT_EARTH_BLOCK = BLOCKS.register("temple_of_light_floor_10_4",
            () -> new TempleOfLightEarthBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK)
                    .mapColor(MapColor.COLOR_BLACK)));

    public static final DeferredBlock<TempleOfLightIceBlock> TEMPLE_OF_LIGHT_ICE_BLOCK = BLOCKS.register("temple_of_light_floor_4_10",
            () -> new TempleOfLightIceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK)
                    .mapColor(MapColor.COLOR_BLACK)));

    public static final DeferredBlock<TempleOfLightFireBlock> TEMPLE_OF_LIGHT_FIRE_BLOCK = BLOCKS.register("temple_of_light_floor_4_4",
            () -> new TempleOfLightFireBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK)
                    .mapColor(MapColor.COLOR_BLACK)));

    public static final DeferredBlock<TempleOfLightLightningBlock> TEMPLE_OF_LIGHT_LIGHTNING_BLOCK = BLOCKS.register("temple_of_light_floor_10_10",
            () -> new TempleOfLightLightningBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK)
                    .mapColor(MapColor.COLOR_BLACK)));

    /**
     * Cell 7_7 is the centre of the 13 by 13 grid.
     */
    public static final DeferredBlock<TempleOfLightLifeBlock> TEMPLE_OF_LIGHT_LIFE_BLOCK = BLOCKS.register("temple_of_light_floor_7_7",
            () -> new TempleOfLightLifeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK)
                    .mapColor(MapColor.COLOR_BLACK)));
}
