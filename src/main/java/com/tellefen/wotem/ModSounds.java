/*
 * Declares four sound events under the wotem namespace through a deferred register, so they are
 * only created once register attaches that register to a mod event bus.
 */
package com.tellefen.wotem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    /**
     * Entries added here are only held until this register is attached to a bus, and the returned
     * Suppliers can only be resolved after that registration has run.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "wotem");

    /**
     * A variable-range event has no fixed hearing distance; its range scales with the volume it is
     * played at.
     */
    public static final Supplier<SoundEvent> SPIN_START = SOUNDS.register("spinjitzu_start",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("wotem", "spinjitzu_start")));

    public static final Supplier<SoundEvent> SPIN_LOOP = SOUNDS.register("spinjitzu_loop",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("wotem", "spinjitzu_loop")));

    public static final Supplier<SoundEvent> AIR_START = SOUNDS.register("airjitzu_start",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("wotem", "airjitzu_start")));

    public static final Supplier<SoundEvent> AIR_LOOP = SOUNDS.register("airjitzu_loop",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("wotem", "airjitzu_loop")));

    /**
     * Needs to run before the bus fires its registry events, or none of the four sounds are added.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
