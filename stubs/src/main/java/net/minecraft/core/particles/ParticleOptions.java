// Stand-in for Minecraft's ParticleOptions: only what wotem calls; not the game's code.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
