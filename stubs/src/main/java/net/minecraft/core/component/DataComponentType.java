// Stand-in for Minecraft's DataComponentType: only what wotem calls; not the game's code.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
