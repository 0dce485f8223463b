// Stand-in for Mojang's InputConstants: only what wotem calls; not Mojang's code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
