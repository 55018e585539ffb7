// Stand-in for Minecraft (not the real game): a server's level, its players, saved data and chunk generation.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ServerPlayer> players = new ArrayList<>();
    public ChunkGenerator generator;
    public long seed;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    @Override public List<ServerPlayer> m_6907_() { return players; }
    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    @Override public ServerLevel m_6018_() { return this; }

    /** Generates a new chunk as the game does: noise, surface, then carvers on a proto chunk; then the level chunk. */
    public LevelChunk generateChunk(ChunkPos pos) {
        ProtoChunk chunk = new ProtoChunk(pos);
        // One biome, sampled at the chunk's corner, covers the whole chunk; the game fills biomes
        // per 4×4×4 cell.
        chunk.setBiome(generator.m_62218_().getNoiseBiome(pos.m_45604_() >> 2, 0, pos.m_45605_() >> 2));
        WorldGenRegion region = new WorldGenRegion(this, chunk);
        // No structure or feature step runs, unlike the game's chunk generation.
        generator.m_213974_(Runnable::run, null, null, null, chunk).join();
        generator.m_214194_(region, null, null, chunk);
        generator.m_213679_(region, seed, null, null, null, chunk, GenerationStep.Carving.AIR);
        generator.m_213679_(region, seed, null, null, null, chunk, GenerationStep.Carving.LIQUID);
        LevelChunk levelChunk = new LevelChunk(this, chunk);
        chunks.put(pos.m_45588_(), levelChunk);
        return levelChunk;
    }

    public void unloadChunk(ChunkPos pos) {
        // Only posts the unload event; the chunk stays loaded and is not saved.
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(getChunk(pos.f_45578_, pos.f_45579_), this));
    }
}
