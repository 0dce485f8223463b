// Stand-in for Minecraft's ItemDisplayContext: where an item is being drawn; not the game's code.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_RIGHT_HAND, GUI, GROUND
}
