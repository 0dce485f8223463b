// Stand-in for Minecraft's RandomSource: only what wotem calls; not the game's code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();

    int nextInt(int bound);

    void setSeed(long seed);

    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float nextFloat() { return random.nextFloat(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public void setSeed(long s) { random.setSeed(s); }
        };
    }
}
