package com.tellefen.wotem.item.golden_weapons.ice.doubleshuriken;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Gold-tier shuriken weapon that adds a fixed ice hit with slowness and weakness to each player
 * melee hit, and never wears out.
 */
public class ShurikensOfIceItem extends SwordItem implements GeoItem {

    /**
     * Items are registry singletons, so this one cache serves every stack of this item.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ShurikensOfIceItem(Item.Properties properties) {
        // Damage is 3 plus the tier's bonus. Speed -2.4 on the player's base of 4 gives 1.6
        // attacks per second.
        super(Tiers.NETHERITE, properties.attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4f)));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        // Never takes durability damage, so the tier's durability does not matter.
        return false;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ShurikensOfIceRenderer renderer;

            @NotNull
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built lazily on first request, then reused.
                if (renderer == null) {
                    renderer = new ShurikensOfIceRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Prevents equip animation from rerun when swapping between two Shurikens of Ice.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Checks only the item class, so any two stacks of this item skip the animation.
        if (oldStack.getItem() instanceof ShurikensOfIceItem && newStack.getItem() instanceof ShurikensOfIceItem) {
            return false;
        }

        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    /**
     * An ice hit: 6 player attack damage at once
     * And slowness and weakness effects for 10 seconds
     * And effects will be updated if already active and new effect is stronger than old effect.
     */
    public static void iceHit(LivingEntity target, Player attacker) {
        // Only handle on server-side
        if (attacker.level().isClientSide()) return;

        // Deal 6 fixed damage
        target.invulnerableTime = 0; // the regular hit just landed: let this one land too
        // Flat 6 on top of the regular hit, not scaled by the weapon's attributes.
        target.hurt(attacker.damageSources().playerAttack(attacker), 6.0F);

        // Apply Slowness and Weakness
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 255));
        // 200 ticks at 20 per second is 10 seconds. Amplifier 255 shows as level 256.
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 255));
    }

    /**
     * Calls ice hit when the attacker is a player
     */
    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Non-player attackers deal only the regular hit.
        if (attacker instanceof Player player) {
            iceHit(target, player);
        }

        return super.hurtEnemy(stack, target, attacker);
    }
}
