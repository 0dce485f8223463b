// Stand-in for Minecraft's LivingEntity: only what wotem calls; not the game's code.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected float lastHurt;
    private DamageSource lastDamageSource;
    /**
     * The game forgets these attackers after a while; here they stay until set again.
     */
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Attributes.LIVING.forEach(a -> attributes.put(a, new AttributeInstance(a.value())));
        health = getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        activeEffects.values().removeIf(effect -> !effect.tick());
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    /**
     * Unlike the game, which cuts damage by armor and effects and gives up when the
     * incoming-damage event is cancelled, this deals the full amount (or the part beyond the last
     * hit during the cooldown) and ignores any change or cancel made through the event.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying()) return false;
        NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this));
        // Just after a hit, only the part of a bigger hit beyond the last one lands.
        boolean justHit = invulnerableTime > 10;
        if (justHit && amount <= lastHurt) return false;
        float dealt = justHit ? amount - lastHurt : amount;
        if (!justHit) invulnerableTime = 20;
        lastHurt = amount;
        lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        setHealth(health - dealt);
        if (isDeadOrDying()) die(source);
        return true;
    }

    // A dead mob leaves the world; a dead player waits to respawn.
    public void die(DamageSource source) {
        // The game does not take a dead mob away at once: it drops its loot and lies through a
        // death animation before it is removed.
        if (!(this instanceof Player)) discard();
    }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; }

    public void setLastHurtByPlayer(Player player) { lastHurtByPlayer = player; }

    // Who is credited with a kill: the last player to hurt it, else the last mob.
    public LivingEntity getKillCredit() { return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob; }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current == null) {
            activeEffects.put(effect.getEffect(), effect);
            return true;
        }
        return current.update(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    @Override
    public void syncFrom(Entity source) {
        super.syncFrom(source);
        LivingEntity living = (LivingEntity) source;
        health = living.health;
        activeEffects.clear();
        living.activeEffects.forEach((effect, instance) -> activeEffects.put(effect, new MobEffectInstance(instance)));
        for (EquipmentSlot slot : EquipmentSlot.values()) setItemSlot(slot, living.getItemBySlot(slot));
    }
}
