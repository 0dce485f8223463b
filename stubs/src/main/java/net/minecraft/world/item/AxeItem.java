// Stand-in for Minecraft's AxeItem: only what wotem calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return TieredItem.createAttributes(tier, attackDamage, attackSpeed);
    }
}
