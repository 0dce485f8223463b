/*
 * Declares the mod's block entity types through a deferred register under the "wotem" namespace,
 * then attaches that register to the mod event bus. Each public field holds a supplier whose value
 * exists only after the register is attached and the registry event has fired, so get() must not
 * be called during class loading. Each factory lambda pairs a block entity constructor with one
 * block from ModBlocks, and that block is read lazily when the type is built.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.block.temple_of_light.earth.TempleOfLightEarthBlockEntity;
import com.tellefen.wotem.block.temple_of_light.fire.TempleOfLightFireBlockEntity;
import com.tellefen.wotem.block.temple_of_light.ice.TempleOfLightIceBlockEntity;
import com.tellefen.wotem.block.temple_of_light.life.TempleOfLightLifeBlockEntity;
import com.tellefen.wotem.block.temple_of_light.lightning.TempleOfLightLightningBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The ids passed to register, such as temple_of_light_floor_7_7 for the Life entity, become the
 * block entity type keys, so renaming one changes the key stored with saved block entities.
 */
public class ModBlockEntities {
    /**
     * Holds the pending entries; nothing reaches the game registry until register(IEventBus) is
     * called.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "wotem");

    // Register Earth Block Entity
    public static final Supplier<BlockEntityType<TempleOfLightEarthBlockEntity>> TEMPLE_OF_LIGHT_EARTH_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("temple_of_light_floor_10_4",
                    () -> BlockEntityType.Builder.of(TempleOfLightEarthBlockEntity::new, ModBlocks.TEMPLE_OF_LIGHT_EARTH_BLOCK.get()).build(null));

    // Register Fire Block Entity
    public static final Supplier<BlockEntityType<TempleOfLightFireBlockEntity>> TEMPLE_OF_LIGHT_FIRE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("temple_of_light_floor_4_4",
                    () -> BlockEntityType.Builder.of(TempleOfLightFireBlockEntity::new, ModBlocks.TEMPLE_OF_LIGHT_FIRE_BLOCK.get()).build(null));

    // Register Lightning Block Entity
    public static final Supplier<BlockEntityType<TempleOfLightLightningBlockEntity>> TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("temple_of_light_floor_10_10",
                    () -> BlockEntityType.Builder.of(TempleOfLightLightningBlockEntity::new, ModBlocks.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK.get()).build(null));

    // Register Ice Block Entity
    public static final Supplier<BlockEntityType<TempleOfLightIceBlockEntity>> TEMPLE_OF_LIGHT_ICE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("temple_of_light_floor_4_10",
                    () -> BlockEntityType.Builder.of(TempleOfLightIceBlockEntity::new, ModBlocks.TEMPLE_OF_LIGHT_ICE_BLOCK.get()).build(null));

    // Register Life Block Entity
    public static final Supplier<BlockEntityType<TempleOfLightLifeBlockEntity>> TEMPLE_OF_LIGHT_LIFE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("temple_of_light_floor_7_7",
                    () -> BlockEntityType.Builder.of(TempleOfLightLifeBlockEntity::new, ModBlocks.TEMPLE_OF_LIGHT_LIFE_BLOCK.get()).build(null));

    /**
     * Must run during mod construction so the queued entries are added when the registry event
     * fires.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
