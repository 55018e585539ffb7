// Stand-in for Minecraft (not the real game): a level as events hand it out.
package net.minecraft.world.level;

public interface LevelAccessor {
}
