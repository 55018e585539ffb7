// Stand-in for Minecraft (not the real game): collects the pieces of a structure as it is generated.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void m_142679_(StructurePiece piece) { pieces.add(piece); }

    public List<StructurePiece> pieces() { return Collections.unmodifiableList(pieces); }
}
