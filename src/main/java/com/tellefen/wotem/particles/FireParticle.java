/*
 * A client particle showing one sprite from its set with translucent blending, and moving at
 * exactly the velocity it was spawned with. The nested Provider is what the particle engine calls
 * to build one for a SimpleParticleType.
 */
package com.tellefen.wotem.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class FireParticle extends TextureSheetParticle {
    protected FireParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        // Set again after super because the game's Particle constructor adds random jitter to the
        // given speeds and rescales them. These lines restore the exact values passed in.
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        // A random sprite is chosen once here; nothing in this class changes it later.
        this.pickSprite(sprites);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        // The translucent sheet lets the sprite's alpha blend instead of being cut out.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * Given when the provider is registered and shared by every particle it creates.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new FireParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
