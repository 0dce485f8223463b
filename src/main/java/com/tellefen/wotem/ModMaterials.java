/*
 * Registers two armor materials through a deferred register that ModMain attaches to the mod bus.
 * Each material maps armor slots to defense points, takes an enchantability value, an equip sound,
 * an empty repair ingredient, one texture layer, toughness and knockback resistance.
 */
package com.tellefen.wotem;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMaterials {
    /**
     * Entries registered here only resolve after ModMain has attached this register to the mod
     * event bus and the registry event has fired.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, ModMain.MODID);

    /**
     * Defense adds up to 8 across the helmet (3) and chestplate (5); zero toughness and knockback
     * resistance, and Ingredient.EMPTY leaves the anvil no repair item to accept.
     */
    public static final Holder<ArmorMaterial> KENDO_ARMOR_MATERIAL =
            ARMOR_MATERIALS.register("kendo_material", () -> new ArmorMaterial(Util.make(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 0);
                map.put(ArmorItem.Type.LEGGINGS, 0);
                map.put(ArmorItem.Type.CHESTPLATE, 5);
                map.put(ArmorItem.Type.HELMET, 3);
                map.put(ArmorItem.Type.BODY, 0);
            }), 30, SoundEvents.ARMOR_EQUIP_CHAIN, () -> Ingredient.EMPTY, List.of(
                    new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("wotem", "kendo"))), 0, 0));


    /**
     * Only the chestplate gives defense (7), and this material adds 2 toughness, unlike kendo's
     * zero.
     */
    public static final Holder<ArmorMaterial> RUGGED_ARMOR_MATERIAL =
            ARMOR_MATERIALS.register("rugged_material", () -> new ArmorMaterial(Util.make(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 0);
                map.put(ArmorItem.Type.LEGGINGS, 0);
                map.put(ArmorItem.Type.CHESTPLATE, 7);
                map.put(ArmorItem.Type.HELMET, 0);
                map.put(ArmorItem.Type.BODY, 0);
            }), 30, SoundEvents.ARMOR_EQUIP_CHAIN, () -> Ingredient.EMPTY, List.of(
                    new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("wotem", "rugged"))), 2f, 0));
}
