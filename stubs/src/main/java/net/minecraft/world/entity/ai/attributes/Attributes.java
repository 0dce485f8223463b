// Stand-in for Minecraft's Attributes: only what wotem calls; not the game's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("generic.max_health", 20.0));
    /**
     * The default is 1.0 here; the game's default is 2.0.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("generic.attack_damage", 1.0));
    public static final Holder<Attribute> STEP_HEIGHT = Holder.direct(new Attribute("generic.step_height", 0.6));
    public static final List<Holder<Attribute>> LIVING = List.of(MAX_HEALTH, ATTACK_DAMAGE, STEP_HEIGHT);
}
