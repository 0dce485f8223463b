/*
 * Gi item that is both a GeckoLib animated item and a Curios accessory, with every resource path
 * built from the type and element passed to the constructor. The constructor builds three paths:
 * the worn suit geometry, the element texture and the held-item geometry. GiModel draws the item
 * with the item geometry, GiWornModel uses the worn geometry, and both use the same texture. The
 * gi can be equipped only in the gi_slot curio slot and can always be taken off.
 */
package com.tellefen.wotem.item.gi_items;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GiItem extends Item implements GeoItem, ICurioItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Types whose worn model is separate for each element
    private static final Set<String> MODEL_PER_ELEMENT = Set.of("dx_gi", "zx_gi");

    private final ResourceLocation itemModel;
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final String element;

    public GiItem(Properties properties, String type, String element) {
        super(properties);
        this.element = element;

        // dx_gi and zx_gi get a model per element, so type dx_gi with element fire gives
        // fire_dx_gi. Every other type uses one shared model named after the type.
        String modelName = MODEL_PER_ELEMENT.contains(type) ? element + "_" + type : type;
        // A trailing _gi is stripped to get the texture folder, so dx_gi uses folder dx, while a
        // type without that suffix is used unchanged.
        String folder = type.endsWith("_gi") ? type.substring(0, type.length() - 3) : type;

        this.model = ResourceLocation.fromNamespaceAndPath("wotem", "geo/player/suits/" + modelName + ".geo.json");
        // The texture file is always element_type, even for types with a shared model: dx_gi with
        // fire gives textures/elements/gi/dx/fire_dx_gi.png.
        this.texture = ResourceLocation.fromNamespaceAndPath("wotem", "textures/elements/gi/" + folder + "/" + element + "_" + type + ".png");

        // The held-item geometry depends only on the type, so all elements of one type share it.
        this.itemModel = ResourceLocation.fromNamespaceAndPath("wotem", "geo/item/gi_items/" + type + "_item.geo.json");

        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public ResourceLocation getItemModel() {
        return itemModel;
    }

    public ResourceLocation getModel() { return model; }

    public ResourceLocation getTexture() { return texture; }

    public String getElement() { return element; }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GiRenderer renderer;

            @Override
            public @NotNull BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created on the first request and reused for every later render.
                if (renderer == null) {
                    renderer = new GiRenderer();
                }
                return this.renderer;
            }
        });
    }

    /**
     * No animation controllers are registered for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // ICurioItem methods

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Equipping is allowed only in the slot whose identifier is gi_slot; any other curio slot
        // refuses it.
        return slotContext.identifier().equals("gi_slot");
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        return true;
    }
}
