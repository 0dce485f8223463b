/*
 * Drives a thrown ice shuriken that flies straight out at a fixed speed and then homes back to its
 * thrower. It turns back after a living hit, a block impact, more than 25 blocks of distance or
 * more than 60 ticks. Each tick sets velocity and facing again, so whatever super.tick leaves in
 * the velocity is overwritten. A hit deals damage plus strong slowness and weakness. On reaching a
 * survival player, a new item goes back into the hand it left from.
 */
package com.tellefen.wotem.item.golden_weapons.ice.entity;

import com.tellefen.wotem.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShurikenOfIceEntity extends ThrowableItemProjectile implements GeoEntity {

    /**
     * Set by hits, impacts, distance or time; nothing here clears it, so each throw turns back
     * only once.
     */
    private boolean returning = false;
    private int ageSinceThrow = 0;
    private Vec3 lastPos;
    /**
     * Spin angle in degrees, wrapped in tick to stay near 0 to 360.
     */
    protected float spin;
    /**
     * Set through setSourceHand; decides which hand gets the returned item.
     */
    protected InteractionHand sourceHand;

    // Tunables
    private static final double SPEED_OUT    = 1.5;  // steady outbound speed
    private static final double SPEED_RETURN = 3.0;  // return speed
    /**
     * Compared with >, so the time limit flips the shuriken on tick 61.
     */
    private static final int    MAX_FLIGHT_TIME = 60; // max ticks before returning (3s)

    // Geckolib
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ShurikenOfIceEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return ModItems.SHURIKEN_OF_ICE.get();
    }

    public void setSourceHand(InteractionHand hand) {
        this.sourceHand = hand;
    }

    @Override
    public void tick() {
        super.tick();

        Entity owner = getOwner();
        // With no owner there is nowhere to return to, so the projectile removes itself.
        if (owner == null) {
            discard();
            return;
        }

        ageSinceThrow++;

        Vec3 currentPos = position();

        // Distance or flight time triggers returning
        if (!returning) {
            double distance = currentPos.distanceTo(owner.position());
            // Example: at 26 blocks away, or on the 61st tick, the flag flips and stays set.
            if (distance > 25.0 || ageSinceThrow > MAX_FLIGHT_TIME) {
                returning = true;
            }
        }

        // Compute target direction
        Vec3 target;
        if (returning) {
            // Aims at 60% of the owner's eye height above their position, so it homes to the body,
            // not the feet.
            target = owner.position().add(0, owner.getEyeHeight() * 0.6, 0);
        } else {
            // Keep aiming ahead along the current motion so it continues straight
            if (lastPos == null) {
                lastPos = currentPos.add(getDeltaMovement());
            }
            // Points three blocks ahead along the current velocity; only the direction counts,
            // since the vector is normalized below.
            target = currentPos.add(getDeltaMovement().normalize().scale(3.0));
        }

        Vec3 dir = target.subtract(currentPos);
        double len = dir.length();
        // Very short offsets are left unnormalized, so the step below scales a tiny vector and
        // stays small.
        if (len > 1.0e-3) {
            dir = dir.normalize();
        }

        double speed = returning ? SPEED_RETURN : SPEED_OUT;
        // Velocity is replaced outright each tick at the fixed speed for the current phase.
        setDeltaMovement(dir.scale(speed));

        // Orient & spin
        // Keep facing the motion vector
        setYRot((float)(Mth.atan2(dir.z, dir.x) * (180F / Math.PI)) - 90f);
        // Pitch is the angle of the direction above the horizontal plane.
        setXRot((float)(Mth.atan2(dir.y, Math.sqrt(dir.x*dir.x + dir.z*dir.z)) * (180F / Math.PI)));
        spin += returning ? 40F : 60F;
        // Example: 330 plus 60 gives 390, wrapped to 30.
        if (spin > 360F) spin -= 360F;

        // Returning pickup
        if (returning && this.distanceTo(owner) < 1.5) {
            // Creative players and non-player owners get no item, but the projectile is still
            // discarded below.
            if (owner instanceof ServerPlayer player && !player.getAbilities().instabuild) {
                ItemStack returned = new ItemStack(ModItems.SHURIKEN_OF_ICE.get());

                // Any other value, including an unset null hand, takes the off-hand branch. The
                // empty original hand comes first, then the inventory, then a drop into the world.
                if (sourceHand == InteractionHand.MAIN_HAND) {
                    if (player.getMainHandItem().isEmpty()) {
                        player.setItemInHand(InteractionHand.MAIN_HAND, returned);
                    } else if (!player.getInventory().add(returned)) {
                        player.drop(returned, false);
                    }
                } else { // OFF_HAND
                    if (player.getOffhandItem().isEmpty()) {
                        player.setItemInHand(InteractionHand.OFF_HAND, returned);
                    } else if (!player.getInventory().add(returned)) {
                        player.drop(returned, false);
                    }
                }
            }
            discard();
        }

        lastPos = currentPos;
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        if (level().isClientSide()) return;

        // Only living targets are hurt and turn the shuriken back; other entities do neither.
        if (result.getEntity() instanceof LivingEntity target) {
            // Deal “ice” damage and effects
            target.hurt(damageSources().thrown(this, getOwner()), 6.0F);
            // Both effects last 200 ticks (10 seconds) at amplifier 255.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 255));
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 255));
            // One hit per trip
            returning = true;
        }
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult result) {
        if (level().isClientSide()) return;

        // Flip to returning
        returning = true;
    }

    @Override
    protected boolean canHitEntity(@NotNull Entity entity) {
        // Only the thrower is excluded, so the returning shuriken passes through them and pickup
        // is handled by distance in tick.
        return entity != getOwner();
    }

    // GeckoLib
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
