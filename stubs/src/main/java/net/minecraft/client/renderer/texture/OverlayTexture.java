// Stand-in for Minecraft's OverlayTexture: only what wotem calls; not the game's code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
