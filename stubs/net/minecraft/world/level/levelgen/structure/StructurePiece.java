// Stand-in for Minecraft (not the real game): one part of a placed structure, with its box, orientation and saved form.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private static final String[] BOX_KEYS = {"BBMinX", "BBMinY", "BBMinZ", "BBMaxX", "BBMaxY", "BBMaxZ"};

    protected BoundingBox f_73383_;
    private final StructurePieceType type;
    private final int genDepth;
    private Direction orientation;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = box;
    }

    /** Reads back what {@link #save} wrote (box, depth, orientation). */
    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), readBox(tag));
        if (tag.m_128441_("O")) this.orientation = Direction.valueOf(tag.m_128461_("O"));
    }

    private static BoundingBox readBox(CompoundTag tag) {
        for (String key : BOX_KEYS) {
            if (!tag.m_128441_(key)) throw new IllegalArgumentException("Structure piece tag without " + key + ": " + tag);
        }
        return new BoundingBox(tag.m_128451_("BBMinX"), tag.m_128451_("BBMinY"), tag.m_128451_("BBMinZ"),
                tag.m_128451_("BBMaxX"), tag.m_128451_("BBMaxY"), tag.m_128451_("BBMaxZ"));
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

    public BoundingBox getBoundingBox() { return f_73383_; }
    public StructurePieceType getType() { return type; }
    public Direction getOrientation() { return orientation; }
    public void setOrientation(Direction orientation) { this.orientation = orientation; }

    /** The saved form: "id" (registry id of the type), the box, "GD", "O", then the piece's own data. */
    public CompoundTag save(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        for (ResourceLocation id : BuiltInRegistries.keys(Registries.f_256786_)) {
            if (BuiltInRegistries.get(Registries.f_256786_, id) == type) tag.m_128359_("id", id.toString());
        }
        int[] box = {f_73383_.m_162395_(), f_73383_.m_162396_(), f_73383_.m_162398_(),
                f_73383_.m_162399_(), f_73383_.m_162400_(), f_73383_.m_162401_()};
        for (int i = 0; i < box.length; i++) tag.m_128405_(BOX_KEYS[i], box[i]);
        tag.m_128405_("GD", genDepth);
        if (orientation != null) tag.m_128359_("O", orientation.name());
        m_183620_(context, tag);
        return tag;
    }

    /** Loads a saved piece through the piece type registered under its "id". */
    public static StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) {
        StructurePieceType type = BuiltInRegistries.get(Registries.f_256786_, new ResourceLocation(tag.m_128461_("id")));
        if (type == null) throw new IllegalArgumentException("Unknown structure piece type: " + tag.m_128461_("id"));
        return type.load(context, tag);
    }
}
