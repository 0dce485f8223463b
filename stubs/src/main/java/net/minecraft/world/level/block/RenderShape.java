// Stand-in for Minecraft's RenderShape: only what wotem calls; not the game's code.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
