// Stand-in for Minecraft (not the real game): the level view world generation gets around one chunk; delegates to the level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public class WorldGenRegion implements WorldGenLevel, LevelHeightAccessor {
    private final ServerLevel level;
    private final ChunkAccess centre;

    public WorldGenRegion(ServerLevel level, ChunkAccess centre) {
        this.level = level;
        this.centre = centre;
    }

    @Override public ServerLevel m_6018_() { return level; }
    @Override public int m_141937_() { return level.m_141937_(); }
    @Override public int m_151558_() { return level.m_151558_(); }
    @Override public int m_6924_(Heightmap.Types type, int x, int z) { return level.m_6924_(type, x, z); }
    @Override public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
    /**
     * Writes go straight to the level, not limited to the region's chunks as in the game's
     * WorldGenRegion.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return level.m_7731_(pos, state, flags); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return level.m_7702_(pos); }
}
