// Stand-in for Minecraft's MapColor: only what wotem calls; not the game's code.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor COLOR_ORANGE = new MapColor(0xD87F33);
    public static final MapColor COLOR_BLACK = new MapColor(0x191919);
    public static final MapColor GOLD = new MapColor(0xFAEE4D);
}
