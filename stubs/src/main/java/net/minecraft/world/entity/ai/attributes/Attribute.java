// Stand-in for Minecraft's Attribute: only what wotem calls; not the game's code.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
