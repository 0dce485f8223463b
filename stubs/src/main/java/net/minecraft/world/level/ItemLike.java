// Stand-in for Minecraft's ItemLike: only what wotem calls; not the game's code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
