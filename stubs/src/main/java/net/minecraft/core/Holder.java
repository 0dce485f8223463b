// Stand-in for Minecraft's Holder: only what wotem calls; not the game's code.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
