// Stand-in for Minecraft's Entity: only what wotem calls; not the game's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    public boolean noPhysics;
    protected final SynchedEntityData entityData;
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean removed, invisible, onGround;
    private int remainingFireTicks;
    private final CompoundTag persistentData = new CompoundTag();
    public int tickCount;
    public int invulnerableTime;
    // Set when the server changes the velocity, so that it is sent to the clients.
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    // Nothing of an entity is saved to disk here.
    protected void addAdditionalSaveData(CompoundTag tag) {}

    protected void readAdditionalSaveData(CompoundTag tag) {}

    public boolean shouldBeSaved() { return !removed; }

    /**
     * This tick only counts up and burns fire down: it never moves the entity by its velocity and
     * fire deals no damage, as it would in Minecraft.
     */
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    // A passenger ticks after its vehicle, then sits on it.
    public void rideTick() {
        tick();
        if (vehicle != null) vehicle.positionRider(this);
    }

    protected void positionRider(Entity passenger) {
        passenger.setPos(x, y + getBbHeight(), z);
    }

    public Level level() { return level; }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        bb = makeBoundingBox();
    }

    public void moveTo(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    protected AABB makeBoundingBox() {
        float w = type.getDimensions().width() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.getDimensions().height(), z + w);
    }

    public AABB getBoundingBox() { return bb; }

    public float getBbHeight() { return type.getDimensions().height(); }

    public float getEyeHeight() { return type.getDimensions().height() * 0.85F; }

    public double getEyeY() { return y + getEyeHeight(); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float distanceTo(Entity other) { return (float) position().distanceTo(other.position()); }

    public Set<String> getTags() { return tags; }

    public boolean addTag(String tag) { return tags.add(tag); }

    public boolean removeTag(String tag) { return tags.remove(tag); }

    public boolean isPassenger() { return vehicle != null; }

    public Entity getVehicle() { return vehicle; }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    /**
     * No vehicle is refused here, while Minecraft turns down one that cannot take a passenger or
     * that rides, directly or through others, on this entity.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void discard() {
        removed = true;
        stopRiding();
        List.copyOf(passengers).forEach(Entity::stopRiding);
        level.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }

    public boolean isAlive() { return !removed; }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) Math.floor(seconds * 20));
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public CompoundTag getPersistentData() { return persistentData; }

    public DamageSources damageSources() { return level.damageSources(); }

    // What a tracking client learns of the server's entity.
    public void syncFrom(Entity source) {
        setPos(source.x, source.y, source.z);
        yRot = source.yRot;
        xRot = source.xRot;
        deltaMovement = source.deltaMovement;
        invisible = source.invisible;
        onGround = source.onGround;
        remainingFireTicks = source.remainingFireTicks;
        entityData.copyFrom(source.entityData);
    }
}
