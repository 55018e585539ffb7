// Stand-in for Minecraft (not the real game): the build height of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();
    int m_151558_();
}
