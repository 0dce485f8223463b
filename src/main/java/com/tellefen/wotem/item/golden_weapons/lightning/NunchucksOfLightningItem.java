/*
 * A Netherite-tier axe that never loses durability and is drawn by a GeckoLib renderer. When a
 * player hits with it, hurtEnemy calls lightningHit before the base axe behaviour. lightningHit
 * uses Glowing as a mark. An unmarked target is marked for 8 seconds with Slowness I. A marked
 * target is struck by a lightning bolt, and its mark is reset to 5 seconds with Slowness II. No
 * animation controllers are registered.
 */
package com.tellefen.wotem.item.golden_weapons.lightning;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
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

public class NunchucksOfLightningItem extends AxeItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public NunchucksOfLightningItem(Item.Properties properties) {
        // The -2.0 speed modifier is added to the player's base attack speed of 4.0, which gives 2
        // attacks per second.
        super(Tiers.NETHERITE, properties.attributes(AxeItem.createAttributes(Tiers.NETHERITE, 4.0f, -2.0f)));
        // Registers this single shared item instance with GeckoLib so its animations can be
        // synced.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private NunchucksOfLightningRenderer renderer;

            @NotNull
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request, then reused by this client extension.
                if (renderer == null) {
                    renderer = new NunchucksOfLightningRenderer();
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
     * Prevents equip animation from rerun when swapping between two Nunchucks of Lightning.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Swapping one pair of these nunchucks for another keeps the held pose instead of
        // replaying the equip motion. Any other pairing defers to the base rule.
        if (oldStack.getItem() instanceof NunchucksOfLightningItem && newStack.getItem() instanceof NunchucksOfLightningItem) {
            return false;
        }

        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    /**
     * Runs only on the server; the client returns at once. The extra hit lands right after the
     * regular one.
     */
    public static void lightningHit(LivingEntity target, Player attacker) {
        // Only handle on server-side
        if (attacker.level().isClientSide()) return;

        // Deal 5 fixed damage
        target.invulnerableTime = 0; // the regular hit just landed: let this one land too
        // A player-attack source credits the damage to the attacker.
        target.hurt(attacker.damageSources().playerAttack(attacker), 5.0F);

        // If they are already marked (glowing)
        if (target.hasEffect(MobEffects.GLOWING)) {
            // summon lightning
            if (target.level() instanceof ServerLevel serverLevel) {
                // The create call can yield null, which skips the bolt but still refreshes the
                // effects below.
                LightningBolt lightningBolt = EntityType.LIGHTNING_BOLT.create(serverLevel);
                if (lightningBolt != null) {
                    lightningBolt.moveTo(target.position());
                    serverLevel.addFreshEntity(lightningBolt);
                }
            }

            // refresh to 5s
            target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0));
            // Amplifier 1 is Slowness II, and 100 ticks is 5 seconds. The mark stays refreshed, so
            // each later hit while it lasts calls lightning again.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1));
            // Returning here stops the marked case from falling through to the first-mark branch.
            return;
        }

        // Otherwise mark the target for 8s
        target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 8 * 20, 0));
        // 8 * 20 = 160 ticks. Amplifier 0 is Slowness I.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 8 * 20, 0));
    }

    /**
     * Calls lightning hit when the attacker is a player
     */
    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Attackers that are not players get only the base axe behaviour.
        if (attacker instanceof Player player) {
            lightningHit(target, player);
        }

        return super.hurtEnemy(stack, target, attacker);
    }
}
