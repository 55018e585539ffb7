// Stand-in for Minecraft (not the real game): a single-piece structure of a given size, turned to face a direction.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class ScatteredFeaturePiece extends StructurePiece {
    protected final int width, height, depth;

    protected ScatteredFeaturePiece(StructurePieceType type, int x, int y, int z, int width, int height, int depth, Direction orientation) {
        super(type, 0, makeBox(x, y, z, width, height, depth, orientation));
        this.width = width;
        this.height = height;
        this.depth = depth;
        setOrientation(orientation);
    }

    protected ScatteredFeaturePiece(StructurePieceType type, CompoundTag tag) {
        super(type, tag);
        boolean turned = isTurned(getOrientation());
        int sizeX = f_73383_.m_162399_() - f_73383_.m_162395_() + 1;
        int sizeZ = f_73383_.m_162401_() - f_73383_.m_162398_() + 1;
        this.width = turned ? sizeZ : sizeX;
        this.height = f_73383_.m_162400_() - f_73383_.m_162396_() + 1;
        this.depth = turned ? sizeX : sizeZ;
    }

    private static boolean isTurned(Direction d) { return d == Direction.EAST || d == Direction.WEST; }

    private static BoundingBox makeBox(int x, int y, int z, int width, int height, int depth, Direction orientation) {
        int sizeX = isTurned(orientation) ? depth : width;
        int sizeZ = isTurned(orientation) ? width : depth;
        return new BoundingBox(x, y, z, x + sizeX - 1, y + height - 1, z + sizeZ - 1);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
    }
}
