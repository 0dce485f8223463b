// Stand-in for Minecraft's Screen: only what wotem calls; not the game's code.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
