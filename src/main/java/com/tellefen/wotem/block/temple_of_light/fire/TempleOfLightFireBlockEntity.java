/*
 * Block entity for the fire temple block that gives GeckoLib something to render. It registers no
 * animation controllers, so the model is drawn without animation, and its instance cache holds
 * GeckoLib's per-instance state.
 */
package com.tellefen.wotem.block.temple_of_light.fire;

import com.tellefen.wotem.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TempleOfLightFireBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Built once per block entity and returned on every cache request, so that state persists
     * across frames.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TempleOfLightFireBlockEntity(BlockPos pos, BlockState state) {
        // The type is looked up at construction, so its registration must already be complete.
        super(ModBlockEntities.TEMPLE_OF_LIGHT_FIRE_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
