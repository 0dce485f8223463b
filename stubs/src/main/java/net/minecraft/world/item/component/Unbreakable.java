// Stand-in for Minecraft's Unbreakable component: only what wotem calls; not the game's code.
package net.minecraft.world.item.component;

public record Unbreakable(boolean showInTooltip) {
}
