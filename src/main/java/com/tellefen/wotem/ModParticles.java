/*
 * Registers four particle types through a deferred register on the particle type registry, each
 * exposed as a supplier that yields its type once registration has run.
 */
package com.tellefen.wotem;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, ModMain.MODID);

    //ELEMENTAL PARTICLES
    public static final Supplier<SimpleParticleType> EARTH_PARTICLE =
            PARTICLES.register("earth_particle", () -> new SimpleParticleType(false));

    /**
     * The false argument leaves these particles subject to the client's particle setting rather
     * than forcing them to always spawn.
     */
    public static final Supplier<SimpleParticleType> FIRE_PARTICLE =
            PARTICLES.register("fire_particle", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> ICE_PARTICLE =
            PARTICLES.register("ice_particle", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> LIGHTNING_PARTICLE =
            PARTICLES.register("lightning_particle", () -> new SimpleParticleType(false));
}
