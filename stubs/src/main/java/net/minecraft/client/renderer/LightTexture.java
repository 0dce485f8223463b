// Stand-in for Minecraft's LightTexture: only what wotem calls; not the game's code.
package net.minecraft.client.renderer;

public class LightTexture {
    // Block light 15 and sky light 15, packed
    public static final int FULL_BRIGHT = 0xF000F0;
}
