// Stand-in for Minecraft (not the real game): the biome lookup handed to carvers; opaque here.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
