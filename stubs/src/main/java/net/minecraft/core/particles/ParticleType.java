// Stand-in for Minecraft's ParticleType: only what wotem calls; not the game's code.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
