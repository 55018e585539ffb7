// Stand-in for Minecraft (not the real game): one part of a placed structure, with its box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected BoundingBox f_73383_;
    private final StructurePieceType type;

    protected StructurePiece(StructurePieceType type, BoundingBox box) {
        this.type = type;
        this.f_73383_ = box;
    }

    /** Reads the box back from a saved piece. */
    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        // Only the box is restored here; the game's piece also reads its generation depth and
        // facing from the saved tag, and this stub keeps neither.
        this(type, new BoundingBox(tag.m_128451_("BBMinX"), tag.m_128451_("BBMinY"), tag.m_128451_("BBMinZ"),
                tag.m_128451_("BBMaxX"), tag.m_128451_("BBMaxY"), tag.m_128451_("BBMaxZ")));
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

    public BoundingBox getBoundingBox() { return f_73383_; }
}
