// Stand-in for Minecraft's Tier: only what wotem calls; not the game's code.
package net.minecraft.world.item;

public interface Tier {
    float getAttackDamageBonus();
}
