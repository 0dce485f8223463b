// Stand-in for Minecraft's EntityDataSerializer: the kind of value a synched entry holds; not the game's code.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
