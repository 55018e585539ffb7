package com.example.examplemod.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class Legacy18ChunkGeneratorTest {
    static { ModLoader.load(false); }
    static final long SEED = 8675309L;
    static final ResourceLocation ID = new ResourceLocation("watch_jar", "legacy18");
    static final Block AIR = Blocks.f_50016_, STONE = Blocks.f_50069_, LAVA = Blocks.f_49991_, WATER = Blocks.f_49990_;
    static final Heightmap.Types WG = Heightmap.Types.WORLD_SURFACE_WG;

    static ServerLevel level(MinecraftServer s, ChunkGenerator gen) {
        ServerLevel l = s.m_129783_();
        l.generator = gen;
        l.seed = SEED;
        return l;
    }

    static Block at(ChunkAccess c, int x, int y, int z) { return c.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    static int base(ChunkGenerator gen, ChunkAccess c, int x, int z) {
        return gen.m_214096_(c.m_7697_().m_45604_() + x, c.m_7697_().m_45605_() + z, WG, null, null);
    }

    /** Columns laid out as expected over the base height; caves may carve ground (lava below y 10). */
    static int good(ChunkGenerator gen, ChunkAccess c, Block top, Block under, Block deep) {
        int n = 0;
        for (int i = 0; i < 256; i++) {
            int x = i & 15, z = i >> 4, h = base(gen, c, x, z), y = 0;
            for (; y < 256; y++) {
                Block want = y == 0 ? Blocks.f_50752_ : y > h ? (y <= 64 ? WATER : AIR)
                        : y == h ? top : y >= h - 3 ? under : y >= h - 7 ? deep : STONE, b = at(c, x, y, z);
                if (b != want && !(y > 0 && y <= h && b == (y < 10 ? LAVA : AIR))) break;
            }
            n += y / 256;
        }
        return n;
    }

    @Test
    void presetTerrainHasBedrockStoneGrassWaterAndCaves() {
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID, SEED);
        ServerLevel level = level(new MinecraftServer(), gen);
        List<String> info = new ArrayList<>();
        gen.m_213600_(info, null, null);
        assertTrue(info.contains("Uncanny Seed: " + SEED), "" + info);
        int deep = 0; // along a bounded line, the first chunk with ground at y 3 or lower
        while (deep < 2000 && gen.m_214096_(deep * 256, deep * 96, WG, null, null) > 3) deep++;
        boolean water = false, cave = false, lava = false;
        String bad = "";
        for (int i = 0; i < 7; i++) {
            LevelChunk c = level.generateChunk(i < 6 ? new ChunkPos(i, i % 3) : new ChunkPos(deep * 16, deep * 6));
            for (int j = 0; j < 256 * 256; j++) {
                int x = j & 15, z = j >> 4 & 15, y = j >> 8, h = base(gen, c, x, z);
                water |= y == h + 1 && h < 60 && at(c, x, h + 1, z) == WATER && at(c, x, 64, z) == WATER;
                cave |= y < h && at(c, x, y, z) == AIR;
                lava |= y < h && at(c, x, y, z) == LAVA;
            }
            int good = good(gen, c, Blocks.f_50440_, Blocks.f_50493_, STONE);
            if (good < 255) bad += c.m_7697_() + ": " + good + " good columns, y0 " + at(c, 0, 0, 0) + "; ";
        }
        assertTrue(water && cave && lava, "water, caves, lava: " + List.of(water, cave, lava));
        assertEquals("", bad);
    }

    @Test
    void desertGetsSandOverSandstoneAndSnowyGetsSnow() {
        var codec = BuiltInRegistries.get(Registries.f_256783_, ID);
        for (String biome : List.of("desert", "snowy_plains")) {
            ChunkGenerator gen = codec.decode(JsonParser.parseString("{\"biome_source\":{\"type\":\"minecraft:fixed\","
                    + "\"biome\":\"minecraft:" + biome + "\"},\"seed\":" + SEED + "}"));
            LevelChunk c = level(new MinecraftServer(), gen).generateChunk(new ChunkPos(2, 5));
            boolean d = biome.equals("desert");
            int good = good(gen, c, d ? Blocks.f_49992_ : Blocks.f_50127_, d ? Blocks.f_49992_ : Blocks.f_50493_, d ? Blocks.f_50062_ : STONE);
            assertTrue(good >= 255, biome + ": " + good + " good columns");
        }
    }

    /** Tube i: a straight 16-long 3x3 air tube along x or z, centre y 20..59, below top[] if given. */
    static boolean tube(ChunkAccess c, int i, int[] top) {
        for (int j = 0; j < 144; j++) {
            int a = i / 2 % 14 + j % 3, l = j / 9, y = i / 28 + 19 + j / 3 % 3, x = i % 2 == 0 ? a : l, z = i % 2 == 0 ? l : a;
            if (at(c, x, y, z) != AIR || top != null && y >= top[z * 16 + x]) return false;
        }
        return true;
    }

    static LevelChunk fill(ServerLevel level, ChunkPos pos) {
        LevelChunk c = new LevelChunk(level, pos);
        c.setBiome(Biomes.holder(Biomes.f_48202_));
        return (LevelChunk) level.generator.m_213974_(Runnable::run, null, null, null, c).join();
    }

    static LevelChunk carve(ServerLevel level, LevelChunk c) { // surface, then the air carver
        level.generator.m_214194_(new WorldGenRegion(level, c), null, null, c);
        level.generator.m_213679_(new WorldGenRegion(level, c), SEED, null, null, null, c, GenerationStep.Carving.AIR);
        return c;
    }

    @Test
    void oldWorldShowsEveryAnomalyAndTheChunkCountPersists() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("ChunksGenerated", 1_000_000);
        var server = new MinecraftServer(Map.of("uncanny_generation", tag));
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID, SEED);
        ServerLevel level = level(server, gen), fresh = level(new MinecraftServer(), gen);
        boolean floating = false, odd = false, marker = false, tunnel = false;
        int n = 0;
        for (; n < 20000 && !(floating && odd && marker && tunnel); n++) {
            LevelChunk c = fill(level, new ChunkPos(n, 7));
            int[] top = new int[256];
            Map<Integer, Integer> offsets = new HashMap<>();
            for (int i = 0; i < 256; i++) {
                int x = i & 15, z = i >> 4, t = top[i] = c.m_5885_(WG, x, z);
                offsets.merge(t - base(gen, c, x, z), 1, Integer::sum);
                marker |= t >= 80 && t < 140 && at(c, x, t, z) == STONE && at(c, x, t - 1, z) == AIR;
                for (int y = 1; y < t && !odd; y++) odd = at(c, x, y, z) != STONE && at(c, x, y, z) != AIR; // a wrong block
            }
            floating |= offsets.entrySet().stream().anyMatch(e -> e.getKey() >= 1 && e.getValue() >= 255);
            carve(level, c);
            for (int i = 0; i < 1120 && !tunnel; i++) // and not there when generated without anomalies
                tunnel = tube(c, i, top) && !tube(carve(fresh, fill(fresh, c.m_7697_())), i, null);
        }
        var saved = server.saveData();
        assertEquals(1_000_000 + n, saved.get("uncanny_generation").m_128454_("ChunksGenerated"));
        var restarted = new MinecraftServer(saved);
        level(restarted, gen).generateChunk(new ChunkPos(-1, -1)); // one more chunk after a restart
        assertEquals(1_000_001 + n, restarted.saveData().get("uncanny_generation").m_128454_("ChunksGenerated"));
        assertTrue(floating && odd && marker && tunnel, n + " floating, wrong blocks, marker, tunnel: " + List.of(floating, odd, marker, tunnel));
    }
}
