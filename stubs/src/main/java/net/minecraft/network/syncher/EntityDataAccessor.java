// Stand-in for Minecraft's EntityDataAccessor: only what wotem calls; not the game's code.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
