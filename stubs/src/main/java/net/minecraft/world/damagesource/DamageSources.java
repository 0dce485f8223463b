// Stand-in for Minecraft's DamageSources: only what wotem calls; not the game's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class DamageSources {
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }

    public DamageSource thrown(Entity projectile, Entity thrower) { return new DamageSource("thrown", projectile, thrower); }

    public DamageSource arrow(Arrow arrow, Entity shooter) { return new DamageSource("arrow", arrow, shooter); }
}
