/*
 * Armor item that GeckoLib draws in place of the vanilla humanoid armor model. On the client it
 * supplies a KendoArmorRenderer. It registers no animation controllers and keeps one animation
 * cache per item. wearsGolden reads the equipped GI's element through RuggedArmorItem's Curios
 * lookup.
 */
package com.tellefen.wotem.item.armor;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KendoArmorItem extends ArmorItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KendoArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
        // Registered as a synced singleton animatable because one item instance stands for every
        // stack of it.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // True when the wearer's equipped GI is a golden one
    public static boolean wearsGolden(LivingEntity wearer) {
        // A null wearer gives false before any lookup. Otherwise "golden" may appear anywhere in
        // the element string, so "none" (no GI) or "ice_pink" both give false.
        return wearer != null && RuggedArmorItem.equippedGiElement(wearer).contains("golden");
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private KendoArmorRenderer renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built on the first armor draw and kept by this extension object. prepForRender
                // runs before every return, so the single renderer draws whichever entity, stack
                // and slot is current.
                if (renderer == null) {
                    renderer = new KendoArmorRenderer();
                }
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
