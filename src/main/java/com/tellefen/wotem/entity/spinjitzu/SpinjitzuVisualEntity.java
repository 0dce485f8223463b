/*
 * A server-driven effect entity that mounts its owner player every tick and removes itself once
 * the owner can't be found. While alive on the server, it plays a start sound and then a repeating
 * loop sound. It also sends nearby projectiles off along the owner's gaze and slows the owner each
 * tick. On a 10-tick cooldown it damages living entities around it, with the damage credited to
 * the owner. The owner is resolved through the synced entity ID, so client and server both find
 * it. The entity is also never written to the world save.
 */
package com.tellefen.wotem.entity.spinjitzu;

import com.tellefen.wotem.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SpinjitzuVisualEntity extends Entity implements GeoEntity {
    /**
     * Written to and read from save data only; getOwner resolves the player through OWNER_ID
     * instead.
     */
    private UUID ownerUUID;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final EntityDataAccessor<String> ELEMENT = SynchedEntityData.defineId(SpinjitzuVisualEntity.class, EntityDataSerializers.STRING);
    /**
     * The synced entity ID of the owner; -1 (the default) means no owner, so tick discards the
     * entity.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.defineId(SpinjitzuVisualEntity.class, EntityDataSerializers.INT);

    /**
     * The number of ticks before the next damage pass is allowed; it is set to 10 only when a pass
     * finds targets.
     */
    private int hitCooldown = 0;

    /**
     * A countdown to the next sound; loopPlaying marks whether the start sound has already played.
     */
    private int soundTick = 0;
    private boolean loopPlaying = false;

    public SpinjitzuVisualEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public void setElement(String element) { this.entityData.set(ELEMENT, element); }
    public String getElement() { return this.entityData.get(ELEMENT); }

    public void setOwner(Player player) {
        this.ownerUUID = player.getUUID();
        this.entityData.set(OWNER_ID, player.getId());
    }

    public Player getOwner() {
        int id = this.entityData.get(OWNER_ID);
        // Returns null when no owner was set, when the ID isn't loaded in this level, or when the
        // ID belongs to a non-player.
        if (id != -1 && this.level().getEntity(id) instanceof Player player) return player;
        return null;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ELEMENT, "neutral");
        builder.define(OWNER_ID, -1);
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag tag) {
        if (this.ownerUUID != null) tag.putUUID("Owner", this.ownerUUID);
        tag.putString("Element", this.getElement());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) this.ownerUUID = tag.getUUID("Owner");
        if (tag.contains("Element")) this.entityData.set(ELEMENT, tag.getString("Element"));
    }

    @Override
    public boolean shouldBeSaved() {
        // Returning false keeps the entity out of chunk saves, so no spin effect survives a world
        // reload.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        Player owner = getOwner();

        // Despawn if owner is gone
        if (owner == null) {
            if (!this.level().isClientSide()) {
                this.discard();
            }
            return;
        }

        // Keep riding the owner
        if (!this.isPassenger() || this.getVehicle() != owner) {
            // Forced mounting means the owner's passenger rules can't refuse it; this runs again
            // whenever the entity is dismounted or sits on something else.
            this.startRiding(owner, true);
        }

        this.noPhysics = true;

        if (!this.level().isClientSide()) {

            if (soundTick > 0) soundTick--;

            // Trace: on the first tick soundTick is 0, so the start sound plays and soundTick
            // becomes 9; it then counts 9 to 0, the loop sound plays on the tenth tick, and after
            // that it repeats every 80 ticks.
            if (soundTick == 0 && this.level() instanceof ServerLevel serverLevel) {
                if (!loopPlaying) {
                    serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(),
                            ModSounds.SPIN_START.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

                    soundTick = 9;
                    loopPlaying = true;
                } else {
                    serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(),
                            ModSounds.SPIN_LOOP.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

                    soundTick = 80;
                }
            }
        }

        // DEFLECT PROJECTILES
        if (!this.level().isClientSide()) {
            // Check for any projectiles near the bounding box, inflated by 2.5 blocks
            List<Entity> projectiles = this.level().getEntities(this, this.getBoundingBox().inflate(2.5),
                    e -> e instanceof Projectile);

            for (Entity e : projectiles) {
                // Send it off in the direction the player is looking, at 1.5 times the look vector
                Vec3 look = owner.getLookAngle().scale(1.5);
                e.setDeltaMovement(look);

            }
        }

        // Everything below is server-only: the damping of the owner and the damage.
        if (this.level().isClientSide()) return;

        // Applied every tick, so a speed of 1.0 drops to about 0.6 after ten ticks (0.95^10 ≈
        // 0.599).
        owner.setDeltaMovement(owner.getDeltaMovement().scale(0.95));
        owner.hurtMarked = true; // the client moves the player: send it the damped velocity

        // Damage logic on server
        if (hitCooldown > 0) {
            hitCooldown--;
            return;
        }

        double radius = 2.0;
        List<Entity> targets = this.level().getEntities(this, this.getBoundingBox().inflate(radius),
                (e) -> e instanceof LivingEntity living && living != owner);

        // The cooldown starts only when something is hit; with no targets nearby, the search
        // repeats every tick.
        if (!targets.isEmpty()) {
            hitCooldown = 10;

            for (Entity e : targets) {
                if (e instanceof LivingEntity living) {
                    // The owner's strength effect raises the damage from 2 to 10 per hit, whatever
                    // the effect level.
                    if (owner.hasEffect(MobEffects.DAMAGE_BOOST)) {
                        living.hurt(this.damageSources().playerAttack(owner), 10.0f);
                    } else {
                        living.hurt(this.damageSources().playerAttack(owner), 2.0f);
                    }

                }
            }
        }

    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 starts the spin animation with no blend-in.
        controllers.add(new AnimationController<>(this, "spin_controller", 0, this::predicate));
    }

    private PlayState predicate(AnimationState<SpinjitzuVisualEntity> state) {
        // The same looping animation is set on every call, so the spin plays without stopping for
        // as long as the entity exists.
        state.setAnimation(RawAnimation.begin().thenLoop("animation.spinjitzu.spin"));
        return PlayState.CONTINUE;
    }

    @Override
    @NotNull
    protected AABB makeBoundingBox() {
        // The default box is moved down by the same 1.8 blocks that SpinjitzuRenderer translates
        // the model, so the projectile and damage searches are centred on the drawn spin.
        AABB defaultBox = super.makeBoundingBox();

        // Shift the entire box down by 1.8 blocks
        return defaultBox.move(0, -1.8, 0);
    }
}
