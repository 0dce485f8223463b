/*
 * An item animated through GeckoLib that registers no animation controllers, so nothing plays on
 * it; it only supplies the instance cache GeckoLib asks for.
 */
package com.tellefen.wotem.item.scrolls.forbidden_spinjitzu;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ForbiddenSpinjitzuScrollItem extends Item implements GeoItem {
    /**
     * Made once per item object; GeckoLib keeps animation state for the item's stacks in it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ForbiddenSpinjitzuScrollItem(Item.Properties properties) {
        super(properties);
        // A single Item object stands for every stack of it, so the item is registered with
        // GeckoLib as a synced singleton animatable.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
