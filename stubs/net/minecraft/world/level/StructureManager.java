// Stand-in for Minecraft (not the real game): the structure lookup handed to generation steps; opaque here.
package net.minecraft.world.level;

public class StructureManager {
}
