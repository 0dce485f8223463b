// Stand-in for Minecraft's Particle: only what wotem calls; not the game's code.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x, y, z;
    protected double xd, yd, zd;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The speeds are kept as given; the game's Particle adds random jitter and rescales them here.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        xd = xSpeed;
        yd = ySpeed;
        zd = zSpeed;
    }

    public Vec3 getPos() { return new Vec3(x, y, z); }

    public Vec3 getVelocity() { return new Vec3(xd, yd, zd); }

    public abstract ParticleRenderType getRenderType();
}
