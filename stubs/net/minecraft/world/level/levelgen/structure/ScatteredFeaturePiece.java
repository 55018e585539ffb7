// Stand-in for Minecraft (not the real game): a single-piece structure of a given size, turned to face a direction.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class ScatteredFeaturePiece extends StructurePiece {
    /** Width and depth swap when the piece faces east or west. */
    protected ScatteredFeaturePiece(StructurePieceType type, int x, int y, int z, int width, int height, int depth, Direction orientation) {
        super(type, orientation == Direction.EAST || orientation == Direction.WEST
                ? new BoundingBox(x, y, z, x + depth - 1, y + height - 1, z + width - 1)
                : new BoundingBox(x, y, z, x + width - 1, y + height - 1, z + depth - 1));
    }

    protected ScatteredFeaturePiece(StructurePieceType type, CompoundTag tag) {
        super(type, tag);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
    }
}
