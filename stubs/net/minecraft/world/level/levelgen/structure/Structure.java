// Stand-in for Minecraft (not the real game): a structure kind with its settings; the host places it in a level chunk.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    /** The structure's JSON as read (biomes, step, spawn overrides). */
    public record StructureSettings(JsonObject json) { }

    /** level is the host's addition: the level whose heights onTopOfChunkCenter reads. */
    public record GenerationContext(WorldgenRandom f_226626_, long f_226627_, ChunkPos f_226628_, WorldGenLevel level) { }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) { }

    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    /** A stub at the chunk-centre column, on the highest block of the given heightmap. */
    protected static Optional<GenerationStub> m_226585_(GenerationContext context, Heightmap.Types type, Consumer<StructurePiecesBuilder> generator) {
        int x = context.f_226628_().m_45604_() + 8;
        int z = context.f_226628_().m_45605_() + 8;
        int y = context.level().m_6924_(type, x, z) - 1;
        return Optional.of(new GenerationStub(new BlockPos(x, y, z), generator));
    }

    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return Codec.of(json -> factory.apply(new StructureSettings(json.getAsJsonObject())), structure -> ((Structure) structure).settings.json());
    }

    /** Reads a structure JSON through the codec of the structure type registered under its "type". */
    public static Structure fromJson(JsonElement json) {
        if (!(json instanceof JsonObject object)) throw new IllegalArgumentException("Structure is not a JSON object: " + json);
        String typeId = Codec.STRING.fieldOf("type").decode(object);
        StructureType<?> type = BuiltInRegistries.get(Registries.f_256938_, new ResourceLocation(typeId));
        if (type == null) throw new IllegalArgumentException("Unknown structure type: " + typeId);
        return type.codec().decode(json);
    }

    /**
     * Places this structure for a chunk as the game does: findGenerationPoint, collect the pieces, then postProcess
     * each piece once per chunk its box touches, with that chunk's full-height box. Returns the pieces (empty if none).
     * The chunks touched should already be generated.
     */
    public List<StructurePiece> place(ServerLevel level, ChunkPos chunkPos) {
        WorldgenRandom random = largeFeatureRandom(level.seed, chunkPos);
        Optional<GenerationStub> stub = m_214086_(new GenerationContext(random, level.seed, chunkPos, level));
        if (stub.isEmpty()) return List.of();
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        List<StructurePiece> pieces = builder.pieces();
        if (pieces.isEmpty()) return pieces;
        BoundingBox first = pieces.get(0).getBoundingBox();
        int minY = pieces.stream().mapToInt(p -> p.getBoundingBox().m_162396_()).min().getAsInt();
        BlockPos centre = new BlockPos((first.m_162395_() + first.m_162399_()) / 2, minY, (first.m_162398_() + first.m_162401_()) / 2);
        StructureManager structureManager = new StructureManager();
        for (StructurePiece piece : pieces) {
            BoundingBox box = piece.getBoundingBox();
            for (int cx = box.m_162395_() >> 4; cx <= box.m_162399_() >> 4; cx++) {
                for (int cz = box.m_162398_() >> 4; cz <= box.m_162401_() >> 4; cz++) {
                    ChunkPos chunk = new ChunkPos(cx, cz);
                    BoundingBox chunkBox = new BoundingBox(chunk.m_45604_(), level.m_141937_(), chunk.m_45605_(),
                            chunk.m_45604_() + 15, level.m_151558_() - 1, chunk.m_45605_() + 15);
                    piece.m_213694_(level, structureManager, level.generator, random, chunkBox, chunk, centre);
                }
            }
        }
        return pieces;
    }

    /** Vanilla's large-feature seed: mixes the world seed with the chunk coordinates. */
    private static WorldgenRandom largeFeatureRandom(long seed, ChunkPos pos) {
        RandomSource base = RandomSource.m_216335_(seed);
        long a = base.m_188505_();
        long b = base.m_188505_();
        return new WorldgenRandom(RandomSource.m_216335_((pos.f_45578_ * a) ^ (pos.f_45579_ * b) ^ seed));
    }
}
