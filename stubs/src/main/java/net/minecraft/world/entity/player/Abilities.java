// Stand-in for Minecraft's Abilities: only what wotem calls; not the game's code.
package net.minecraft.world.entity.player;

public class Abilities {
    // Creative mode: blocks and items are not used up.
    public boolean instabuild;
}
