// Stand-in for Minecraft (not the real game): the carving passes and the feature/structure placement steps.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving { AIR, LIQUID }

    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION;

        /** The JSON name, e.g. "surface_structures". */
        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
