// Stand-in for Minecraft (not the real game): a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return of(new Random()); }

    static RandomSource m_216335_(long seed) { return of(new Random(seed)); }

    /**
     * Wraps java.util.Random, which allows shared threads; the real source can throw under
     * concurrent use.
     */
    private static RandomSource of(Random random) {
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public boolean m_188499_() { return random.nextBoolean(); }
            @Override public long m_188505_() { return random.nextLong(); }
        };
    }

    int m_188503_(int bound);
    double m_188500_();
    float m_188501_();
    boolean m_188499_();
    long m_188505_();
}
