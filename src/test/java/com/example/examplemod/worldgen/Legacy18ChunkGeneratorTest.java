/*
 * Checks a chunk generator registered under watch_jar:legacy18 by generating chunks through a
 * server level and comparing blocks with expected column layouts. Each test first builds a level
 * with level(), which points it at the generator and SEED. The scans good(), tube() and
 * anomalies() walk a chunk's 256 columns by local x and z, and the anomaly test feeds the ground
 * heights found by anomalies() into tube(). ServerLifecycleHooks.setCurrentServer(null) is set
 * before the scans that expect plain terrain. The last test also round-trips the ChunksGenerated
 * counter through the server's saved data.
 */
package com.example.examplemod.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class Legacy18ChunkGeneratorTest {
    static { ModLoader.load(false); }
    /**
     * The decoded generators get this seed, while the preset reports seed 0, which is why
     * anotherSeedGivesOtherTerrain compares the two.
     */
    static final long SEED = 8675309L;
    static final ResourceLocation ID = new ResourceLocation("watch_jar", "legacy18");
    static final Block AIR = Blocks.f_50016_, STONE = Blocks.f_50069_, LAVA = Blocks.f_49991_, WATER = Blocks.f_49990_;
    static final Heightmap.Types WG = Heightmap.Types.WORLD_SURFACE_WG;

    /**
     * Overwrites the generator and seed on the level the server returns, so that generateChunk
     * uses gen and SEED.
     */
    static ServerLevel level(MinecraftServer s, ChunkGenerator gen) {
        ServerLevel l = s.m_129783_();
        l.generator = gen;
        l.seed = SEED;
        return l;
    }

    static Block at(ChunkAccess c, int x, int y, int z) { return c.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * Offsets the local x and z by the chunk position's values before asking the generator for the
     * height, and passes null for the last two arguments.
     */
    static int base(ChunkGenerator gen, ChunkAccess c, int x, int z) {
        return gen.m_214096_(c.m_7697_().m_45604_() + x, c.m_7697_().m_45605_() + z, WG, null, null);
    }

    /** Columns laid out as expected over the base height; caves may carve ground (lava below y 10). */
    static int good(ChunkGenerator gen, ChunkAccess c, Block top, Block under, Block deep) {
        int n = 0;
        for (int i = 0; i < 256; i++) {
            // Column i maps to x = i & 15 and z = i >> 4, so i = 37 gives x 5 and z 2.
            int x = i & 15, z = i >> 4, h = base(gen, c, x, z), y = 0;
            for (; y < 256; y++) {
                // Expected layers for a height h of 70: f_50752_ at y 0, stone at y 1 to 62, deep
                // at 63 to 66, under at 67 to 69, top at 70, then air (or water up to y 64 where h
                // is lower).
                Block want = y == 0 ? Blocks.f_50752_ : y > h ? (y <= 64 ? WATER : AIR)
                        : y == h ? top : y >= h - 3 ? under : y >= h - 7 ? deep : STONE, b = at(c, x, y, z);
                // A cave may replace any block from y 1 up to h with air, or with lava below y 10;
                // any other mismatch ends the column early.
                if (b != want && !(y > 0 && y <= h && b == (y < 10 ? LAVA : AIR))) break;
            }
            // y reaches 256 only when no block broke the loop, so y / 256 adds 1 for a fully
            // matching column and 0 otherwise.
            n += y / 256;
        }
        return n;
    }

    @Test
    void presetTerrainHasBedrockStoneGrassWaterAndCaves() {
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID);
        ServerLevel level = level(new MinecraftServer(), gen);
        ServerLifecycleHooks.setCurrentServer(null); // no anomalies
        List<String> info = new ArrayList<>();
        gen.m_213600_(info, null, null);
        assertTrue(info.contains("Uncanny Seed: 0"), "the preset's seed as written: " + info);
        int deep = 0; // along a bounded line, the first chunk with ground at y 3 or lower
        while (deep < 2000 && gen.m_214096_(deep * 256, deep * 96, WG, null, null) > 3) deep++;
        boolean water = false, cave = false, lava = false;
        String bad = "";
        // Chunks 0 to 5 are (0,0), (1,1), (2,2), (3,0), (4,1) and (5,2); the seventh is the
        // low-ground chunk.
        for (int i = 0; i < 7; i++) {
            LevelChunk c = level.generateChunk(i < 6 ? new ChunkPos(i, i % 3) : new ChunkPos(deep * 16, deep * 6));
            for (int j = 0; j < 256 * 256; j++) {
                // j covers every block: x = j & 15, z = j >> 4 & 15, y = j >> 8 from 0 to 255.
                int x = j & 15, z = j >> 4 & 15, y = j >> 8, h = base(gen, c, x, z);
                // Counts once per column, at y = h + 1, and only where ground below 60 has water
                // both directly above it and at y 64.
                water |= y == h + 1 && h < 60 && at(c, x, h + 1, z) == WATER && at(c, x, 64, z) == WATER;
                cave |= y < h && at(c, x, y, z) == AIR;
                lava |= y < h && at(c, x, y, z) == LAVA;
            }
            int good = good(gen, c, Blocks.f_50440_, Blocks.f_50493_, STONE);
            // One failing column per chunk is tolerated; 254 or fewer good columns are reported.
            if (good < 255) bad += c.m_7697_() + ": " + good + " good columns, y0 " + at(c, 0, 0, 0) + "; ";
        }
        assertTrue(water && cave && lava, "water, caves, lava: " + List.of(water, cave, lava));
        assertEquals("", bad);
    }

    @Test
    void desertGetsSandOverSandstoneAndSnowyGetsSnow() {
        var codec = BuiltInRegistries.get(Registries.f_256783_, ID);
        for (String biome : List.of("desert", "snowy_plains")) {
            // A fixed biome source puts the whole chunk in a single biome, so every column should
            // get that biome's surface blocks.
            ChunkGenerator gen = codec.decode(JsonParser.parseString("{\"biome_source\":{\"type\":\"minecraft:fixed\","
                    + "\"biome\":\"minecraft:" + biome + "\"},\"seed\":" + SEED + "}"));
            ServerLevel level = level(new MinecraftServer(), gen);
            ServerLifecycleHooks.setCurrentServer(null);
            LevelChunk c = level.generateChunk(new ChunkPos(2, 5));
            boolean d = biome.equals("desert");
            int good = good(gen, c, d ? Blocks.f_49992_ : Blocks.f_50127_, d ? Blocks.f_49992_ : Blocks.f_50493_, d ? Blocks.f_50062_ : STONE);
            assertTrue(good >= 255, biome + ": " + good + " good columns");
        }
    }

    @Test
    void anotherSeedGivesOtherTerrain() {
        ChunkGenerator preset = WorldPreset.loadOverworldGenerator(ID), seeded = BuiltInRegistries.get(Registries.f_256783_, ID)
                .decode(JsonParser.parseString("{\"biome_source\":{\"type\":\"minecraft:fixed\",\"biome\":\"minecraft:plains\"},\"seed\":" + SEED + "}"));
        int differ = 0;
        // Samples 64 columns at (x, -x) for x = 0, 64, ..., 4032; more than half must differ in
        // height by over 4.
        for (int x = 0; x < 4096; x += 64) differ += Math.abs(preset.m_214096_(x, -x, WG, null, null) - seeded.m_214096_(x, -x, WG, null, null)) > 4 ? 1 : 0;
        assertTrue(differ > 32, differ + " of 64 columns differ by more than 4 blocks");
    }

    /** Tube i: a straight 16-long 3x3 air tube along x or z, centre y 20..59, below top[] if given. */
    static boolean tube(ChunkAccess c, int i, int[] top) {
        for (int j = 0; j < 144; j++) {
            // Tubes alternate direction: even i runs along z, odd i along x; a = i / 2 % 14 is the
            // tube's first cross index (0 to 13, so a + 2 stays within 15), and y starts at i / 28
            // + 19 (19 to 58). For i = 57 the tube runs along x over z 0 to 2 and y 21 to 23.
            int a = i / 2 % 14 + j % 3, l = j / 9, y = i / 28 + 19 + j / 3 % 3, x = i % 2 == 0 ? a : l, z = i % 2 == 0 ? l : a;
            // With top given, every tube block must also lie below that column's ground; 1120 = 2
            // * 14 * 40 indices cover all directions, cross positions and heights.
            if (at(c, x, y, z) != AIR || top != null && y >= top[z * 16 + x]) return false;
        }
        return true;
    }

    static final Set<Block> NATURAL = Set.of(STONE, AIR, LAVA, Blocks.f_50493_, Blocks.f_50440_);

    /** Fills top with each column's ground; returns {most columns raised by one offset, columns raised past any
     *  offset (a marker), blocks under the dirt that natural terrain never has}. */
    static int[] anomalies(ChunkGenerator gen, ChunkAccess c, int[] top) {
        Map<Integer, Integer> offsets = new HashMap<>();
        int[] found = new int[3];
        for (int i = 0; i < 256; i++) {
            // Starts at the WORLD_SURFACE_WG heightmap value and steps down past water and air to
            // the ground block; top[i] is indexed as z * 16 + x, matching tube().
            int x = i & 15, z = i >> 4, t = c.m_5885_(WG, x, z), h = base(gen, c, x, z);
            while (at(c, x, t, z) == WATER || at(c, x, t, z) == AIR) t--; // down to the ground
            top[i] = t;
            // offsets counts columns per raise t - h, and found[0] keeps the largest count; 200
            // columns all raised by 5 give found[0] = 200.
            if (t > h) found[0] = Math.max(found[0], offsets.merge(t - h, 1, Integer::sum));
            if (t > h + 8) found[1]++;
            // Scans y 2 up to four blocks below the ground, the blocks under the surface layers,
            // counting any block outside NATURAL.
            for (int y = 2; y <= t - 4; y++) found[2] += NATURAL.contains(at(c, x, y, z)) ? 0 : 1;
        }
        return found;
    }

    @Test
    void anOldWorldShowsEveryAnomalyWhileItsServerRunsAndTheChunkCountPersists() {
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID);
        ServerLevel fresh = level(new MinecraftServer(), gen); // a new world, whose carver seldom digs a tunnel
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("ChunksGenerated", 1_000_000);
        var server = new MinecraftServer(Map.of("uncanny_generation", tag)); // the server that runs
        ServerLevel level = level(server, gen);
        // due sums the expected number of wrong blocks: chance per scanned block.
        double chance = UncannyGenerationManager.get(level).getWrongBlockChance(), due = 0;
        int n = 1000, wrong = 0;
        List<ChunkPos> floating = new ArrayList<>(), marked = new ArrayList<>();
        Map<LevelChunk, int[]> tubed = new HashMap<>();
        for (int k = 0; k < n; k++) {
            LevelChunk c = level.generateChunk(new ChunkPos(3, k));
            int[] top = new int[256], found = anomalies(gen, c, top);
            if (found[0] >= 200) floating.add(c.m_7697_());
            if (found[1] > 0) marked.add(c.m_7697_());
            wrong += found[2];
            // The scan in anomalies() covers (t - 4) - 2 + 1 = t - 5 blocks; ground at 70 gives 65
            // blocks, and low columns add nothing.
            for (int i = 0; i < 256; i++) due += chance * Math.max(0, top[i] - 5); // y 2 up to the dirt
            // Keeps a chunk that has at least one underground tube, paired with its ground
            // heights, for the comparison with a fresh world.
            for (int i = 0; i < 1120; i++) if (tube(c, i, top)) tubed.put(c, top);
        }
        // Wrong blocks must come within 10 percent of the expected count.
        assertTrue(Math.abs(wrong - due) < due / 10, wrong + " wrong blocks, " + due + " due");
        assertTrue(!floating.isEmpty() && !marked.isEmpty(), "floating " + floating + ", marked " + marked);

        ServerLifecycleHooks.setCurrentServer(null); // with no server: no anomalies, no chunk counted
        for (ChunkPos pos : floating) assertArrayEquals(new int[3], anomalies(gen, level.generateChunk(pos), new int[256]));
        for (ChunkPos pos : marked) assertArrayEquals(new int[3], anomalies(gen, level.generateChunk(pos), new int[256]));
        // Passes if some tube found in the running world is missing at the same chunk and index in
        // the fresh level, checked there without the ground limit.
        assertTrue(tubed.entrySet().stream().anyMatch(e -> IntStream.range(0, 1120).anyMatch(i -> tube(e.getKey(), i, e.getValue())
                && !tube(fresh.generateChunk(e.getKey().m_7697_()), i, null))), "a tunnel not dug in a new world");

        var saved = server.saveData();
        // Only the 1000 chunks made while the server ran are added to the seeded 1,000,000.
        assertEquals(1_000_000 + n, saved.get("uncanny_generation").m_128454_("ChunksGenerated"));
        var restarted = new MinecraftServer(saved);
        level(restarted, gen).generateChunk(new ChunkPos(-1, -1)); // one more chunk after a restart
        // The restarted server continues counting from the saved value, so one more chunk gives
        // 1,000,001 + n.
        assertEquals(1_000_001 + n, restarted.saveData().get("uncanny_generation").m_128454_("ChunksGenerated"));
    }
}
