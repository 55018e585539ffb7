package com.example.examplemod.worldgen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Counts the chunks Legacy18ChunkGenerator has generated. Every anomaly chance grows with that
 * count and stops growing at FULL_GROWTH_CHUNKS, so the anomalies stay rare.
 */
public class UncannyGenerationManager extends SavedData {
    private static final long FULL_GROWTH_CHUNKS = 10000;

    private long chunksGenerated = 0;

    public UncannyGenerationManager() {}

    public UncannyGenerationManager(CompoundTag tag) {
        this.chunksGenerated = tag.m_128454_("ChunksGenerated");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("ChunksGenerated", chunksGenerated);
        return tag;
    }

    public void onChunkGenerated() {
        this.chunksGenerated++;
        this.m_77762_();
    }

    // 0 for a new world, 1 once FULL_GROWTH_CHUNKS chunks have been generated.
    private double growth() {
        return Math.min(1.0, (double) chunksGenerated / FULL_GROWTH_CHUNKS);
    }

    public double getFloatingTerrainChance() { return 0.002 + 0.018 * growth(); }
    public int getMaxFloatingOffset() { return 1 + (int) (7 * growth()); }
    public double getWatcherStructureChance() { return 0.003 + 0.027 * growth(); }
    public double getWrongBlockChance() { return 0.0001 + 0.0009 * growth(); }
    public double getArtificialCaveChance() { return 0.003 + 0.027 * growth(); }

    /**
     * One manager for the whole world, kept in the overworld's data storage.
     */
    public static UncannyGenerationManager get(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                UncannyGenerationManager::new,
                UncannyGenerationManager::new,
                "uncanny_generation"
        );
    }
}
