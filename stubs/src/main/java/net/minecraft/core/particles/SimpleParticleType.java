// Stand-in for Minecraft's SimpleParticleType: only what wotem calls; not the game's code.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    // No particle limit is kept here to override.
    public SimpleParticleType(boolean overrideLimiter) {}

    @Override
    public SimpleParticleType getType() { return this; }
}
