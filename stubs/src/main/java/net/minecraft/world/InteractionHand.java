// Stand-in for Minecraft's InteractionHand: only what wotem calls; not the game's code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
