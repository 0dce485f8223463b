// Stand-in for Minecraft's LightningBolt: a bolt that stands a moment where it struck; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > 2) discard();
    }
}
