// Stand-in for Minecraft (not the real game): the random source of world generation, delegating to another source.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom implements RandomSource {
    private final RandomSource random;

    public WorldgenRandom(RandomSource random) {
        this.random = random;
    }

    @Override public int m_188503_(int bound) { return random.m_188503_(bound); }
    @Override public double m_188500_() { return random.m_188500_(); }
    @Override public float m_188501_() { return random.m_188501_(); }
    @Override public boolean m_188499_() { return random.m_188499_(); }
    @Override public long m_188505_() { return random.m_188505_(); }
}
