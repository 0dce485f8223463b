/*
 * Makes an unbreakable netherite-tier sword, drawn by a GeckoLib renderer, that adds a fire strike
 * to each hit a player lands with it. hurtEnemy passes player hits to fireHit. On the server,
 * fireHit clears the target's hit cooldown, deals 6 extra damage and sets the target burning for
 * 10 seconds. The renderer is created lazily on first request. Switching between two stacks of the
 * sword skips the re-equip animation.
 */
package com.tellefen.wotem.item.golden_weapons.fire;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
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

public class SwordOfFireItem extends SwordItem implements GeoItem {

    /**
     * GeckoLib animation state for this item, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SwordOfFireItem(Item.Properties properties) {
        // The SwordItem constructor sets the tier, attack damage, and attack speed.
        super(Tiers.NETHERITE,
                properties.attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4f))
        );
        // Registers the item with GeckoLib as a synced singleton animatable, so animation state
        // can be shared between server and client.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        return false; // Unbreakable
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private SwordOfFireRenderer renderer;

            @Override
            public @NotNull BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first request and then reused, so the renderer only exists on a client
                // that draws the item.
                if (renderer == null) {
                    renderer = new SwordOfFireRenderer();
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

    // Skips the re-equip animation when the held stack changes between these swords.
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        if (oldStack.getItem() instanceof SwordOfFireItem && newStack.getItem() instanceof SwordOfFireItem) {
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
    public static void fireHit(LivingEntity target, Player attacker) {
        // Extra damage and fire are applied only on the server.
        if (attacker.level().isClientSide()) return;
        // Custom damage: 6
        target.invulnerableTime = 0; // the regular hit just landed: let this one land too
        // Without the cooldown reset above, this second hurt in the same tick would be blocked by
        // the invulnerability frames set by the normal hit.
        target.hurt(attacker.damageSources().playerAttack(attacker), 6.0F);
        // Set target on fire for 10 seconds
        target.igniteForSeconds(10.0F);
    }

    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Mobs holding the sword get only the normal sword behaviour; the base result is returned
        // in both cases.
        if (attacker instanceof Player player) {
            SwordOfFireItem.fireHit(target, player);
        }
        return super.hurtEnemy(stack, target, attacker);
    }
}
