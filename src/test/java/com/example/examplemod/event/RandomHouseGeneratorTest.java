/*
 * Tests the house structure and its HousePiece on blank server levels. ground lays stone up to y
 * 63 over a 2x2 block of chunks. The first test places the house from its JSON at 40 spots. It
 * checks the floor, walls, door, bed, furnaces and a chest, whose stacks often include a
 * damageable item. The second checks that a piece writes only inside the box it is given. The
 * third builds one house across four chunks with the chunks fed in four different orders, and
 * checks that the roof ends up at one height.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class RandomHouseGeneratorTest {
    static { ModLoader.load(false); }

    /**
     * The third test replaces this level each round, so every round starts empty.
     */
    ServerLevel level = new MinecraftServer().m_129783_();

    BlockState at(BlockPos o, int x, int y, int z) { return level.m_8055_(o.m_7918_(x, y, z)); }

    void ground(int cx, int cz) {
        // j packs the position: bits 0-3 are x, bits 4-7 are z, bits 8-13 are y (0..63), bit 14 is
        // the chunk x step and bit 15 the chunk z step. For example, j = 16384 + 16133 writes x 5,
        // z 0, y 63 in chunk (cx + 1, cz).
        for (int j = 0; j < 4 * 16384; j++) // stone up to y 63 over 2x2 chunks
            level.getChunk(cx + (j >> 14 & 1), cz + (j >> 15)).m_6978_(new BlockPos(j & 15, j >> 8 & 63, j >> 4 & 15), Blocks.f_50069_.m_49966_(), false);
    }

    @Test
    void placedHousesAreFurnishedAndSomeChestsHoldATool() {
        // A fixed seed makes the 40 placements, and so the tool count, repeat from run to run.
        level.seed = 4242L;
        var house = Structure.fromJson(JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/data/watch_jar/worldgen/structure/house.json"))));
        int tools = 0;
        for (int i = 0; i < 40; i++) {
            // Houses go at chunk x 0, 4, 8 and so on, so each 2x2 patch of ground is separate from
            // the others.
            ground(4 * i, 2);
            BoundingBox box = house.place(level, new ChunkPos(4 * i, 2)).get(0).getBoundingBox();
            // o sits 5 blocks in from the box's corner, at y 64, and every offset below is counted
            // from it.
            BlockPos o = new BlockPos(box.m_162395_() + 5, 64, box.m_162398_() + 5);
            for (int j = 0; j < 9 * 11 * 5; j++) {
                // j walks x -1..7, z -1..9 and dy 0..4, which is 9 * 11 * 5 cells. For example, j
                // = 212 gives x 4, z 0, dy 2, a window cell in the front wall.
                int x = j % 9 - 1, z = j / 9 % 11 - 1, dy = j / 99; // floor, walls and the ring around them
                boolean wall = x == 0 || x == 6 || z == 0 || z == 8, out = x < 0 || x > 6 || z < 0 || z > 8;
                boolean window = dy == 2 && (z == 0 || z == 8 ? x % 3 != 0 : z == 3 || z == 5);
                // The expected block is chosen by priority: the ring outside must be f_50016_, the
                // floor f_50705_, and the doorway at x 3, z 0 below dy 3 f_50154_. Window cells in
                // walls must be f_50058_ and other wall cells f_50652_. Inside cells get null and
                // go unchecked, leaving room for furniture.
                Block want = out ? Blocks.f_50016_ : dy == 0 ? Blocks.f_50705_ : z == 0 && x == 3 && dy < 3 ? Blocks.f_50154_
                        : window && wall ? Blocks.f_50058_ : wall ? Blocks.f_50652_ : null;
                if (want != null) assertEquals(want, at(o, x, dy, z).m_60734_(), x + "," + dy + "," + z);
            }
            // The door halves stack at (3, 1..2, 0), and the bed has its HEAD at z 7 and its FOOT
            // at z 6 in column x 1.
            assertEquals(List.of(DoubleBlockHalf.LOWER, DoubleBlockHalf.UPPER, BedPart.HEAD, BedPart.FOOT),
                    List.of(at(o, 3, 1, 0).m_61143_(DoorBlock.f_52730_), at(o, 3, 2, 0).m_61143_(DoorBlock.f_52730_),
                            at(o, 1, 1, 7).m_61143_(BedBlock.f_49440_), at(o, 1, 1, 6).m_61143_(BedBlock.f_49440_)));
            BlockPos foot = o.m_7918_(1, 1, 6);
            assertEquals(BedPart.HEAD, level.m_8055_(foot.m_121945_(level.m_8055_(foot).m_61143_(BedBlock.f_54117_))).m_61143_(BedBlock.f_49440_), "head beside the foot, where it faces");
            assertEquals(Blocks.f_50091_, at(o, 1, 1, 1).m_60734_());
            BlockState furnace = Blocks.f_50094_.m_49966_().m_61124_(FurnaceBlock.f_48683_, Direction.WEST);
            // Whole states are compared, so both furnaces must face WEST and have no other
            // property changed.
            assertEquals(List.of(furnace, furnace), List.of(at(o, 5, 1, 1), at(o, 5, 1, 2)));
            var chest = assertInstanceOf(ChestBlockEntity.class, level.m_7702_(o.m_7918_(5, 1, 7)));
            var stacks = IntStream.range(0, 27).mapToObj(chest::m_8020_).filter(st -> !st.m_41619_()).toList();
            assertTrue(stacks.size() >= 1 && stacks.size() <= 8, stacks.toString());
            // A stack with a max damage above zero counts as a tool, and each chest counts at most
            // once.
            tools += stacks.stream().anyMatch(st -> st.m_41776_() > 0) ? 1 : 0;
        }
        assertTrue(tools >= 14 && tools <= 34, tools + " of 40 chests hold a tool");
    }

    @Test
    void pieceWritesOnlyInsideTheBoxGiven() {
        ground(0, 0);
        // Both marked spots lie outside part, so a piece that cleared or filled beyond its box
        // would change them.
        level.m_7731_(new BlockPos(15, 70, 15), Blocks.f_50069_.m_49966_(), 2); // where the piece clears
        level.m_7731_(new BlockPos(11, 62, 12), Blocks.f_50016_.m_49966_(), 2); // where it fills air
        BoundingBox part = new BoundingBox(0, 60, 0, 7, 66, 9);
        List<BlockState> before = outside(part);
        new RandomHouseGenerator.HousePiece(RandomSource.m_216335_(5), 0, 0).m_213694_(level, null, null,
                RandomSource.m_216335_(6), part, new ChunkPos(0, 0), new BlockPos(8, 64, 8));
        assertEquals(Blocks.f_50091_, at(new BlockPos(0, 0, 0), 6, 65, 6).m_60734_(), "inside");
        assertTrue(before.equals(outside(part)), "a block outside " + part + " changed");
    }

    @Test
    void houseAcrossChunksStandsAtOneHeightInAnyOrder() {
        // c runs from k to k + 3 and cycles through the 2x2 chunks, so each round feeds them in a
        // rotated order. For example, k = 2 gives (0,1), (1,1), (0,0), (1,0).
        for (int k = 0; k < 4; k++) {
            level = new MinecraftServer().m_129783_();
            ground(0, 0);
            var piece = new RandomHouseGenerator.HousePiece(RandomSource.m_216335_(5), 8, 8); // the house takes x and z 13..21
            for (int c = k; c < k + 4; c++) {
                ChunkPos chunk = new ChunkPos(c & 1, c >> 1 & 1);
                // Each call gets one chunk's full-height box, y 0..255, and a null position.
                piece.m_213694_(level, null, null, RandomSource.m_216335_(6), new BoundingBox(chunk.m_45604_(), 0,
                        chunk.m_45605_(), chunk.m_45604_() + 15, 255, chunk.m_45605_() + 15), chunk, null);
            }
            // Checks the roof layer at y 69 over x 13..19 and z 13..21, 7 by 9 cells, all of which
            // must be f_50705_ whichever chunk came first.
            for (int j = 0; j < 63; j++)
                assertEquals(Blocks.f_50705_, at(new BlockPos(13, 69, 13), j % 7, 0, j / 7).m_60734_(), "roof, calls from " + k);
        }
    }

    /**
     * Collects the states in x -4..23, y 50..89 and z -4..23, skipping the box, always in the same
     * order, so that two snapshots line up cell by cell.
     */
    List<BlockState> outside(BoundingBox box) {
        List<BlockState> states = new ArrayList<>();
        for (int j = 0; j < 28 * 40 * 28; j++) {
            BlockPos p = new BlockPos(j % 28 - 4, j / 28 % 40 + 50, j / 1120 - 4);
            if (!box.m_71051_(p)) states.add(level.m_8055_(p));
        }
        return states;
    }
}
