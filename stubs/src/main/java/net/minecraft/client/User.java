// Stand-in for Minecraft's User: only what wotem calls; not the game's code.
package net.minecraft.client;

public record User(String name) {
    public String getName() { return name; }
}
