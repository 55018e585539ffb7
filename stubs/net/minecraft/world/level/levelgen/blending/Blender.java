// Stand-in for Minecraft (not the real game): old/new terrain blending handed to fillFromNoise; opaque here.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
