// Stand-in for Minecraft's EntityDimensions: an entity type's size; not the game's code.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
