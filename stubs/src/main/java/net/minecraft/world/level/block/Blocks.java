// Stand-in for Minecraft's Blocks: only what wotem calls; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final Block BEDROCK = new Block(BlockBehaviour.Properties.of());
}
