// Stand-in for Minecraft (not the real game): the noise state handed to generation steps; opaque here.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
