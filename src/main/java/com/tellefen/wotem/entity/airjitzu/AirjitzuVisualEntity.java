/*
 * A physics-free effect entity that keeps itself mounted on its owner player and syncs an element
 * name and the owner's entity id to clients. On the server, each tick it plays a start sound and
 * then a repeating loop sound, sets every projectile within reach to fly along the owner's look
 * direction, and cuts the owner's velocity by 5%. If no owner can be resolved, the server discards
 * it, and it is never saved with the world.
 */
package com.tellefen.wotem.entity.airjitzu;

import com.tellefen.wotem.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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

public class AirjitzuVisualEntity extends Entity implements GeoEntity {

    /**
     * Written to and read from save data only; getOwner finds the owner through the synced entity
     * id instead.
     */
    private UUID ownerUUID;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * A synced element name, "neutral" until setElement is called.
     */
    private static final EntityDataAccessor<String> ELEMENT =
            SynchedEntityData.defineId(AirjitzuVisualEntity.class, EntityDataSerializers.STRING);
            
    // Synced owner entity id so the client can find the owner
    private static final EntityDataAccessor<Integer> OWNER_ID =
            SynchedEntityData.defineId(AirjitzuVisualEntity.class, EntityDataSerializers.INT);

    private int hitCooldown = 0;
    /**
     * Counts ticks down to the next sound; at 0 a sound plays and the count is reset.
     */
    private int soundTick = 0;
    /**
     * False until the start sound has played; after that, only the loop sound plays.
     */
    private boolean loopPlaying = false;

    public AirjitzuVisualEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public void setElement(String element) {
        this.entityData.set(ELEMENT, element);
    }
    public String getElement() {
        return this.entityData.get(ELEMENT);
    }

    /**
     * This must be called right after creation; while the owner id is still -1, the first server
     * tick discards the entity.
     */
    public void setOwner(Player player) {
        this.ownerUUID = player.getUUID();
        // Sync the entity id so the client can find the player
        this.entityData.set(OWNER_ID, player.getId()); 
    }

    /**
     * Looks up the synced id in the current level, so this works on both sides; it returns null
     * for -1 or when that id is not a player in the level.
     */
    public Player getOwner() {
        int id = this.entityData.get(OWNER_ID);
        if (id != -1 && this.level().getEntity(id) instanceof Player p) {
            return p;
        }
        
        return null;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ELEMENT, "neutral");
        builder.define(OWNER_ID, -1); // Default to -1 (no owner)
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag tag) {
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putString("Element", getElement());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
        if (tag.contains("Element")) entityData.set(ELEMENT, tag.getString("Element"));
    }

    @Override
    public boolean shouldBeSaved() {
        // Returning false keeps the entity out of world saves, so it does not come back after a
        // reload.
        return false;
    }

    @Override
    public void tick() {
        super.tick();

        Player owner = getOwner();
        // The client waits for the server to remove the entity instead of removing it itself.
        if (owner == null) {
            if (!level().isClientSide()) discard();
            return;
        }

        // Keep this entity riding the owner
        if (!this.isPassenger() || this.getVehicle() != owner) {
            this.startRiding(owner, true);
        }

        this.noPhysics = true;

        if (!level().isClientSide()) {


            // --- SOUND: start sound once, then repeating loop (Server Side) ---
            if (soundTick > 0) soundTick--;

            // Timeline: on the first tick the start sound plays and the count is set to 24, so the
            // loop sound first plays 24 ticks later and then every 37 ticks.
            if (soundTick == 0 && level() instanceof ServerLevel level) {
                if (!loopPlaying) {
                    level.playSound(null, getX(), getY(), getZ(),
                            ModSounds.AIR_START.get(), SoundSource.PLAYERS, 1f, 1f);
                    soundTick = 24;
                    loopPlaying = true;
                } else {
                    level.playSound(null, getX(), getY(), getZ(),
                            ModSounds.AIR_LOOP.get(), SoundSource.PLAYERS, 1f, 1f);
                    soundTick = 37;
                }
            }

        }
        
        // SERVER-ONLY PROJECTILE LOGIC
        if (!level().isClientSide()) {
            // The search reaches 2.5 blocks past each side of this entity's box and leaves out the
            // entity itself.
            List<Entity> projectiles = level().getEntities(this,
                    getBoundingBox().inflate(2.5),
                    e -> e instanceof Projectile
            );

            for (Entity e : projectiles) {
                // Launch projectiles forward
                Vec3 look = owner.getLookAngle().scale(1.5);
                e.setDeltaMovement(look);
            }
        }

        if (level().isClientSide()) return;

        // Damping the player's momentum
        owner.setDeltaMovement(owner.getDeltaMovement().scale(0.95));
        owner.hurtMarked = true; // the client moves the player: send it the damped velocity
    }

    // GECKOLIB
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition time of 0 starts the spin with no blend.
        controllers.add(new AnimationController<>(
                this,
                "spin_controller",
                0,
                this::predicate
        ));
    }

    private PlayState predicate(
            AnimationState<AirjitzuVisualEntity> state
    ) {
        // Looping spin animation
        state.setAnimation(
                RawAnimation.begin()
                        .thenLoop("animation.airjitzu.spin")
        );
        // CONTINUE keeps the spin looping for as long as the entity exists.
        return PlayState.CONTINUE;
    }

    @Override
    protected @NotNull AABB makeBoundingBox() {
        AABB defaultBox = super.makeBoundingBox();
        // Lowered by 1.8 blocks, the same offset the renderer applies to the model.
        return defaultBox.move(0, -1.8, 0);
    }
}
