// Stand-in for Minecraft's Items: only what wotem calls; not the game's code.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item GLASS_BOTTLE = new Item(new Item.Properties());
    public static final Item BONE_MEAL = new BoneMealItem(new Item.Properties());
}
