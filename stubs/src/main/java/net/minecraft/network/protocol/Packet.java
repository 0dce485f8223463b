// Stand-in for Minecraft's Packet: a marker for what a connection is sent; not the game's code.
package net.minecraft.network.protocol;

public interface Packet {
}
