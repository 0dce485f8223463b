/*
 * Declares three entity types under the "wotem" namespace through a deferred register, so each
 * type is built lazily when the game's entity-type registry is populated rather than when the
 * class loads. Each field is a supplier that resolves to its registered type only after that
 * registration has happened.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.entity.airjitzu.AirjitzuVisualEntity;
import com.tellefen.wotem.entity.spinjitzu.SpinjitzuVisualEntity;
import com.tellefen.wotem.item.golden_weapons.ice.entity.ShurikenOfIceEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntityTypes {
    /**
     * Every entity below is registered through this single register, so it is the one object that
     * has to be hooked into mod loading for any of them to exist.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "wotem");

    /**
     * A half-block cube hitbox, position updates sent every tick (interval 1) and immunity to fire
     * damage; the string passed to build matches the registry path.
     */
    public static final Supplier<EntityType<ShurikenOfIceEntity>> SHURIKEN_OF_ICE =
            ENTITY_TYPES.register("shuriken_of_ice", () -> EntityType.Builder.<ShurikenOfIceEntity>of(ShurikenOfIceEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .fireImmune()
                    .build("shuriken_of_ice"));

    /**
     * Same settings as the shuriken except for a 2 by 2 block hitbox.
     */
    public static final Supplier<EntityType<SpinjitzuVisualEntity>> SPINJITZU_VISUAL =
            ENTITY_TYPES.register("spinjitzu_visual", () -> EntityType.Builder.<SpinjitzuVisualEntity>of(SpinjitzuVisualEntity::new, MobCategory.MISC)
                    .sized(2.0F, 2.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .fireImmune()
                    .build("spinjitzu_visual")
            );

    /**
     * Configured identically to the spinjitzu visual; only the registry name and entity class
     * differ.
     */
    public static final Supplier<EntityType<AirjitzuVisualEntity>> AIRJITZU_VISUAL =
            ENTITY_TYPES.register("airjitzu_visual", () -> EntityType.Builder.<AirjitzuVisualEntity>of(AirjitzuVisualEntity::new, MobCategory.MISC)
                    .sized(2.0F, 2.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .fireImmune()
                    .build("airjitzu_visual")
            );
}
