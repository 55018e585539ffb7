// Stand-in for Minecraft (not the real game): a biome, only passed around through Holder and ResourceKey.
package net.minecraft.world.level.biome;

public class Biome {
}
