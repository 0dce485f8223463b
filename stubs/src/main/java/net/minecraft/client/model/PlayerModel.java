// Stand-in for Minecraft's PlayerModel: only what wotem calls; not the game's code.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
}
