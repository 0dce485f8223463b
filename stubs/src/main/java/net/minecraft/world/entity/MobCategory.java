// Stand-in for Minecraft's MobCategory: only what wotem calls; not the game's code.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
