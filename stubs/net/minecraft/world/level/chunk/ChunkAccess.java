// Stand-in for Minecraft (not the real game): a 16x16 column of blocks from y 0 to 255, with its biome.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess {
    public static final int HEIGHT = 256;
    private final ChunkPos pos;
    protected final BlockState[] blocks = new BlockState[16 * 16 * HEIGHT];
    private Holder<Biome> biome;

    protected ChunkAccess(ChunkPos pos) {
        this.pos = pos;
        Arrays.fill(blocks, Blocks.f_50016_.m_49966_());
    }

    private static int index(BlockPos pos) { return ((pos.m_123342_() * 16) + (pos.m_123343_() & 15)) * 16 + (pos.m_123341_() & 15); }

    public ChunkPos m_7697_() { return pos; }

    public BlockState m_8055_(BlockPos pos) {
        if (pos.m_123342_() < 0 || pos.m_123342_() >= HEIGHT) return Blocks.f_50016_.m_49966_();
        return blocks[index(pos)];
    }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) {
        if (pos.m_123342_() < 0 || pos.m_123342_() >= HEIGHT) return null;
        BlockState old = blocks[index(pos)];
        blocks[index(pos)] = state;
        return old;
    }

    /** The highest non-air block of the column, or -1 when the column is empty. */
    public int m_5885_(Heightmap.Types type, int x, int z) {
        // Every heightmap type is read as the highest non-air block, unlike the game, where kinds
        // like motion-blocking skip some blocks.
        for (int y = HEIGHT - 1; y >= 0; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y;
        }
        return -1;
    }

    /**
     * One biome for the whole chunk, coordinates ignored.
     */
    public Holder<Biome> m_203495_(int x, int y, int z) { return biome; }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }
}
