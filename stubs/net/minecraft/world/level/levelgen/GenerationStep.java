// Stand-in for Minecraft (not the real game): the carving passes.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving { AIR, LIQUID }
}
