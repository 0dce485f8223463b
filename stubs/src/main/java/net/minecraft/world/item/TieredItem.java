// Stand-in for Minecraft's TieredItem: only what wotem calls; not the game's code.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class TieredItem extends Item {
    // The tier counts only through the attributes made for it.
    public TieredItem(Tier tier, Properties properties) {
        super(properties);
    }

    // The attack damage a weapon of this tier adds to its holder's; the swing speed is not used here.
    protected static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(List.of(new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, attackDamage + tier.getAttackDamageBonus())));
    }

    // A weapon reports a hit as taken.
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
}
