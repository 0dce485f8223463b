/*
 * Block entity that lets GeckoLib draw the temple-of-light lightning block as a static model. It
 * registers no animation controllers and gives GeckoLib one instance cache per block entity.
 */
package com.tellefen.wotem.block.temple_of_light.lightning;

import com.tellefen.wotem.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TempleOfLightLightningBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Created once per block entity. GeckoLib keeps this instance's animatable state here, so
     * getAnimatableInstanceCache must keep returning this same object.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TempleOfLightLightningBlockEntity(BlockPos pos, BlockState blockState) {
        // The supplier resolves the registered block entity type each time an instance is built.
        super(ModBlockEntities.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animations
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
