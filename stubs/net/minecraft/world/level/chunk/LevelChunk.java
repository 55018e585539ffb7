// Stand-in for Minecraft (not the real game): a chunk that belongs to a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos);
        this.level = level;
    }

    /** The level chunk made from a finished proto chunk: its blocks and biome. */
    public LevelChunk(Level level, ProtoChunk chunk) {
        this(level, chunk.m_7697_());
        System.arraycopy(chunk.blocks, 0, blocks, 0, blocks.length);
        setBiome(chunk.m_203495_(0, 0, 0));
    }

    public Level m_62953_() { return level; }
}
