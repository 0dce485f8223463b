/*
 * Makes an unbreakable netherite-tier shuriken, drawn by a GeckoLib renderer, that works both as a
 * thrown weapon and as a melee weapon. use spawns a ShurikenOfIceEntity on the server, aimed along
 * the player's look, and removes one item from the held stack unless the player is in creative
 * mode. Hits a player lands with it in hand go from hurtEnemy to iceHit. On the server, iceHit
 * adds 6 damage plus slowness and weakness for 10 seconds. The renderer is created lazily and
 * reused.
 */
package com.tellefen.wotem.item.golden_weapons.ice;

import com.tellefen.wotem.ModEntityTypes;
import com.tellefen.wotem.item.golden_weapons.ice.entity.ShurikenOfIceEntity;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShurikenOfIceItem extends SwordItem implements GeoItem {

    /**
     * GeckoLib animation state for this item, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ShurikenOfIceItem(Item.Properties properties) {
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
            private ShurikenOfIceRenderer renderer;

            @Override
            public @NotNull BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first request and then reused, so the renderer only exists on a client
                // that draws the item.
                if (renderer == null) {
                    renderer = new ShurikenOfIceRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // Throws a shuriken projectile; consumes the item outside creative mode.
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // The projectile is spawned only by the server; the client does nothing here except report
        // the result.
        if (!level.isClientSide()) {
            ShurikenOfIceEntity shuriken = new ShurikenOfIceEntity(ModEntityTypes.SHURIKEN_OF_ICE.get(), level);
            shuriken.setOwner(player);
            // Gives the entity the hand the shuriken was thrown from.
            shuriken.setSourceHand(hand);
            // Starts 0.1 below eye height at the player's horizontal position, so the throw comes
            // from about where the player is looking.
            shuriken.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            // Arguments are pitch, yaw, no extra pitch offset, speed 2.5 and a random spread of
            // 0.2.
            shuriken.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 2.5f, 0.2f);
            level.addFreshEntity(shuriken);

            if (!player.getAbilities().instabuild) {
                // Outside creative mode one item leaves the held stack; a stack of one becomes
                // empty.
                itemstack.shrink(1);
            }
        }

        // sidedSuccess gives SUCCESS on the client (so the arm swings) and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Swapping one shuriken stack for another, such as after a throw shrinks the stack, keeps
        // the item raised.
        if (oldStack.getItem() instanceof ShurikenOfIceItem && newStack.getItem() instanceof ShurikenOfIceItem) {
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
    // Applies the shuriken's effect in melee mode
    public static void iceHit(LivingEntity target, Player attacker) {
        // Damage and effects are applied only on the server.
        if (attacker.level().isClientSide()) return;
        // The reset is needed because the normal hit has just set invulnerability frames that
        // would block this second hurt.
        target.invulnerableTime = 0; // the regular hit just landed: let this one land too
        target.hurt(attacker.damageSources().playerAttack(attacker), 6.0F);
        // 200 ticks is 10 seconds at 20 ticks per second; the same length is used for weakness.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 255)); // Slowness, maximum amplifier
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 255)); // Weakness, maximum amplifier
    }

    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Non-player attackers get only the normal sword behaviour; the base result is returned
        // either way.
        if (attacker instanceof Player player) {
            ShurikenOfIceItem.iceHit(target, player);
        }
        return super.hurtEnemy(stack, target, attacker);
    }
}
