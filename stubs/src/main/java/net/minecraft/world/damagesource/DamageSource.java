// Stand-in for Minecraft's DamageSource: only what wotem calls; not the game's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
    // The entity to blame: a projectile's owner, or the attacker.
    public Entity getEntity() { return causingEntity; }

    public Entity getDirectEntity() { return directEntity; }
}
