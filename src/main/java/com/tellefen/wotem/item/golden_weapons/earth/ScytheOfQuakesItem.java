/*
 * Makes an unbreakable netherite-tier axe, drawn by a GeckoLib renderer, whose hits by a player
 * run a two-step combo tracked on the target. hurtEnemy hands each player hit to quakeHit, which
 * works only on the server and reads a counter kept in the target's persistent data. The first hit
 * deals 6 bonus damage and lifts the target. The next deals 10, flings and hurts living entities
 * near the target, and clears the counter. The counter lives on the target, so hits from any
 * player or any scythe advance the same combo.
 */
package com.tellefen.wotem.item.golden_weapons.earth;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ScytheOfQuakesItem extends AxeItem implements GeoItem {

    /**
     * GeckoLib animation state for this item, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ScytheOfQuakesItem(Item.Properties properties) {
        // The AxeItem constructor sets the tier, attack damage, and attack speed.
        super(Tiers.NETHERITE,
                properties.attributes(AxeItem.createAttributes(Tiers.NETHERITE, 9.0f, -3.0f))
        );
        // Registers the item with GeckoLib as a synced singleton animatable, so animation state
        // can be shared between server and client for all stacks of it.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        return false; // Unbreakable
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ScytheOfQuakesRenderer renderer;

            @Override
            public @NotNull BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and then reused, so it only exists on a
                // client that actually draws the item.
                if (renderer == null) {
                    renderer = new ScytheOfQuakesRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animations for this item
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Swapping one scythe stack for another (for example when its data changes) keeps the item
        // raised instead of replaying the lower-and-raise animation.
        if (oldStack.getItem() instanceof ScytheOfQuakesItem && newStack.getItem() instanceof ScytheOfQuakesItem) {
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
    public static void quakeHit(LivingEntity target, Player attacker) {
        // Damage, motion and persistent data are changed only on the server; on the client the
        // call returns at once.
        if (attacker.level().isClientSide()) return;

        CompoundTag data = target.getPersistentData();
        // getInt returns 0 for a missing key, so a target that has never been hit starts at the
        // first combo step.
        int stacks = data.getInt("wotem_quake_stacks");
        target.invulnerableTime = 0; // the regular hit just landed: let this one land too

        if (stacks == 0) {
            // First hit: do initial damage and set status
            target.hurt(attacker.damageSources().playerAttack(attacker), 6.0F);
            data.putInt("wotem_quake_stacks", 1);
            // Adds 0.2 to the target's upward velocity on top of any vanilla knockback.
            target.setDeltaMovement(target.getDeltaMovement().add(0, 0.2, 0));
        } else {
            // Second hit: do extra damage, knockback nearby, and reset status
            target.hurt(attacker.damageSources().playerAttack(attacker), 10.0F);

            // Knockback and damage nearby targets
            double radius = 5.0;
            // The search box is the target's box grown by 5 blocks on every side, a cube rather
            // than a sphere; the attacker is excluded by the first argument and the target by the
            // filter.
            target.level().getEntities(attacker, target.getBoundingBox().inflate(radius),
                            e -> e instanceof LivingEntity && e != target)
                    .forEach(e -> {
                        // Repeats the filter's type check only to bind the entity as a
                        // LivingEntity.
                        if (e instanceof LivingEntity le) {
                            // Calculate knockback direction
                            double dx = le.getX() - target.getX();
                            double dz = le.getZ() - target.getZ();
                            // Horizontal distance is floored at 0.6, so the push never exceeds 1.8
                            // / 0.6 = 3.0.
                            double dist = Math.max(0.6, Math.sqrt(dx * dx + dz * dz)); // avoid division by zero and excessive knockback
                            double strength = 1.8 / dist; // farther = weaker
                            // Horizontal push equals strength, along the direction away from the
                            // target: a mob 3 blocks east gets x += 0.6; one 0.3 blocks east gets
                            // dist 0.6 and x += 1.5. Every mob also gets +0.6 upward.
                            le.setDeltaMovement(le.getDeltaMovement().add(dx / dist * strength, 0.6, dz / dist * strength));
                            le.hurt(attacker.damageSources().playerAttack(attacker), 6.0F);
                        }
                    });

            // Back to 0, so the next hit on this target starts a new combo.
            data.putInt("wotem_quake_stacks", 0);
        }
    }

    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Hits by non-player attackers get only the normal axe behaviour.
        if (attacker instanceof Player player) {
            ScytheOfQuakesItem.quakeHit(target, player);
        }
        return super.hurtEnemy(stack, target, attacker);
    }
}
