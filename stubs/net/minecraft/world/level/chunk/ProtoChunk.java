// Stand-in for Minecraft (not the real game): a chunk while it is generated, which belongs to no level yet.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ProtoChunk extends ChunkAccess {
    public ProtoChunk(ChunkPos pos) {
        super(pos);
    }
}
