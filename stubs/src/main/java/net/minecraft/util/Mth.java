// Stand-in for Minecraft's Mth: only what wotem calls; not the game's code.
package net.minecraft.util;

public class Mth {
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
