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
    static final long SEED = 8675309L;
    static final ResourceLocation ID = new ResourceLocation("watch_jar", "legacy18");
    static final Block AIR = Blocks.f_50016_, STONE = Blocks.f_50069_, LAVA = Blocks.f_49991_;

    static ServerLevel level(MinecraftServer server, ChunkGenerator gen) {
        ServerLevel level = server.m_129783_();
        level.generator = gen;
        level.seed = SEED;
        return level;
    }

    static Block at(ChunkAccess c, int x, int y, int z) { return c.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    static int base(ChunkGenerator gen, ChunkAccess c, int x, int z) {
        return gen.m_214096_(c.m_7697_().m_45604_() + x, c.m_7697_().m_45605_() + z, Heightmap.Types.WORLD_SURFACE_WG, null, null);
    }

    /** Columns laid out as expected over the generator's base height; caves may replace ground (lava below y 10). */
    static int goodColumns(ChunkGenerator gen, ChunkAccess c, Block top, Block under, Block deep) {
        int good = 0;
        for (int i = 0; i < 256; i++) {
            int x = i & 15, z = i >> 4, h = base(gen, c, x, z), y = 0;
            for (; y < 256; y++) {
                Block want = y == 0 ? Blocks.f_50752_ : y > h ? (y <= 64 ? Blocks.f_49990_ : AIR)
                        : y == h ? top : y >= h - 3 ? under : y >= h - 7 ? deep : STONE;
                Block b = at(c, x, y, z);
                if (b != want && !(y > 0 && y <= h && b == (y < 10 ? LAVA : AIR))) break;
            }
            if (y == 256) good++;
        }
        return good;
    }

    @Test
    void presetTerrainHasBedrockStoneGrassWaterAndCaves() {
        ModLoader.load(false);
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID, SEED);
        ServerLevel level = level(new MinecraftServer(), gen);
        List<String> info = new ArrayList<>();
        gen.m_213600_(info, null, new BlockPos(0, 64, 0));
        assertTrue(info.contains("Uncanny Seed: " + SEED), info.toString());
        int low = 0;
        while (low < 500 && gen.m_214096_(low * 16 + 8, 8, Heightmap.Types.WORLD_SURFACE_WG, null, null) > 56) low++;
        boolean water = false, cave = false, lava = false;
        for (int i = 0; i < 12 && !(water && cave && lava); i++) {
            LevelChunk c = level.generateChunk(new ChunkPos(low + i, i));
            assertTrue(goodColumns(gen, c, Blocks.f_50440_, Blocks.f_50493_, STONE) >= 255, "chunk " + c.m_7697_());
            for (int j = 0; j < 256; j++) {
                int x = j & 15, z = j >> 4, h = base(gen, c, x, z);
                water |= h < 60 && at(c, x, h + 1, z) == Blocks.f_49990_;
                for (int y = 1; y < h; y++) {
                    cave |= at(c, x, y, z) == AIR;
                    lava |= at(c, x, y, z) == LAVA;
                }
            }
        }
        assertTrue(water && cave && lava, "water " + water + ", caves " + cave + ", lava " + lava);
    }

    @Test
    void desertGetsSandOverSandstoneAndSnowyGetsSnow() {
        ModLoader.load(false);
        var codec = BuiltInRegistries.get(Registries.f_256783_, ID);
        for (String biome : List.of("desert", "snowy_plains")) {
            ChunkGenerator gen = codec.decode(JsonParser.parseString("{\"biome_source\":{\"type\":\"minecraft:fixed\","
                    + "\"biome\":\"minecraft:" + biome + "\"},\"seed\":" + SEED + "}"));
            LevelChunk c = level(new MinecraftServer(), gen).generateChunk(new ChunkPos(2, 5));
            boolean desert = biome.equals("desert");
            int good = desert ? goodColumns(gen, c, Blocks.f_49992_, Blocks.f_49992_, Blocks.f_50062_)
                    : goodColumns(gen, c, Blocks.f_50127_, Blocks.f_50493_, STONE);
            assertTrue(good >= 255, biome + ": " + good + " columns as expected");
        }
    }

    /** A straight 16-long 3x3 air tube, centre row y 20..59, entirely below the terrain top before carving. */
    static boolean tunnel(ChunkAccess c, int[] top) {
        for (int axis = 0; axis < 2; axis++)
            for (int a = 1; a < 15; a++)
                for (int y = 20; y < 60; y++) {
                    boolean tube = true;
                    for (int l = 0; l < 16 && tube; l++)
                        for (int w = -1; w <= 1 && tube; w++)
                            for (int dy = -1; dy <= 1 && tube; dy++) {
                                int x = axis == 0 ? a + w : l, z = axis == 0 ? l : a + w;
                                tube = at(c, x, y + dy, z) == AIR && y + dy < top[z * 16 + x];
                            }
                    if (tube) return true;
                }
        return false;
    }

    @Test
    void oldWorldShowsEveryAnomalyAndTheChunkCountPersists() {
        ModLoader.load(false);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("ChunksGenerated", 1_000_000);
        MinecraftServer server = new MinecraftServer(Map.of("uncanny_generation", tag));
        ChunkGenerator gen = WorldPreset.loadOverworldGenerator(ID, SEED);
        ServerLevel level = level(server, gen);
        Set<Block> wrong = Set.of(Blocks.f_50080_, Blocks.f_50134_, Blocks.f_50135_, Blocks.f_50075_, Blocks.f_50074_, Blocks.f_50141_);
        boolean floating = false, odd = false, marker = false, tunnel = false;
        int n = 0;
        for (; n < 3000 && !(floating && odd && marker && tunnel); n++) {
            LevelChunk c = new LevelChunk(level, new ChunkPos(n % 60, n / 60));
            c.setBiome(Biomes.holder(Biomes.f_48202_));
            gen.m_213974_(Runnable::run, null, null, null, c).join();
            int[] top = new int[256];
            Map<Integer, Integer> offsets = new HashMap<>();
            for (int i = 0; i < 256; i++) {
                int x = i & 15, z = i >> 4, t = top[i] = c.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                offsets.merge(t - base(gen, c, x, z), 1, Integer::sum);
                marker |= t >= 80 && t < 140 && at(c, x, t, z) == STONE && at(c, x, t - 1, z) == AIR;
                for (int y = 1; y < t && !odd; y++) odd = wrong.contains(at(c, x, y, z));
            }
            floating |= offsets.entrySet().stream().anyMatch(e -> e.getKey() >= 1 && e.getValue() >= 255);
            WorldGenRegion region = new WorldGenRegion(level, c);
            gen.m_214194_(region, null, null, c);
            gen.m_213679_(region, SEED, null, null, null, c, GenerationStep.Carving.AIR);
            tunnel |= tunnel(c, top);
        }
        assertTrue(floating && odd && marker && tunnel,
                "floating " + floating + ", wrong blocks " + odd + ", marker " + marker + ", tunnel " + tunnel + " in " + n + " chunks");
        Map<String, CompoundTag> saved = server.saveData();
        assertEquals(1_000_000 + n, saved.get("uncanny_generation").m_128454_("ChunksGenerated"));
        MinecraftServer restarted = new MinecraftServer(saved);
        level(restarted, gen).generateChunk(new ChunkPos(-1, -1));
        assertEquals(1_000_000 + n + 1, restarted.saveData().get("uncanny_generation").m_128454_("ChunksGenerated"));
    }
}
