// Stand-in for Minecraft's MobEffect: only what wotem calls; not the game's code.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
