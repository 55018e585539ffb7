package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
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
    /** Stone up to y 63 over the 2x2 chunks from (cx, cz). */
    static ServerLevel ground(ServerLevel level, int cx, int cz) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 16 * 16 * 64; j++)
                level.getChunk(cx + (i & 1), cz + (i >> 1)).m_6978_(p.m_122178_(j & 15, j >> 8, (j >> 4) & 15), Blocks.f_50069_.m_49966_(), false);
        return level;
    }

    @Test
    void placedHousesAreFurnishedAndSomeChestsHoldATool() throws Exception {
        ModLoader.load(false);
        ServerLevel level = new MinecraftServer().m_129783_();
        level.seed = 4242L;
        Structure house = Structure.fromJson(JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/data/watch_jar/worldgen/structure/house.json"))));
        int tools = 0;
        for (int i = 0; i < 40; i++) {
            BoundingBox box = house.place(ground(level, 4 * i, 2), new ChunkPos(4 * i, 2)).get(0).getBoundingBox();
            BlockPos o = new BlockPos(box.m_162395_() + 5, 64, box.m_162398_() + 5);
            for (int x = -1; x <= 7; x++)
                for (int z = -1; z <= 9; z++)
                    for (int dy = 0; dy <= 4; dy++) {
                        boolean wall = x == 0 || x == 6 || z == 0 || z == 8, out = x < 0 || x > 6 || z < 0 || z > 8;
                        boolean window = dy == 2 && (z == 0 || z == 8 ? x % 3 != 0 : z == 3 || z == 5);
                        Block want = out ? Blocks.f_50016_ : dy == 0 ? Blocks.f_50705_
                                : z == 0 && x == 3 && dy < 3 ? Blocks.f_50154_ : window && wall ? Blocks.f_50058_
                                : wall ? Blocks.f_50652_ : null;
                        if (want != null) assertEquals(want, level.m_8055_(o.m_7918_(x, dy, z)).m_60734_(), x + "," + dy + "," + z);
                    }
            assertEquals(DoubleBlockHalf.LOWER, level.m_8055_(o.m_7918_(3, 1, 0)).m_61143_(DoorBlock.f_52730_));
            assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(o.m_7918_(3, 2, 0)).m_61143_(DoorBlock.f_52730_));
            assertEquals(Blocks.f_50091_, level.m_8055_(o.m_7918_(1, 1, 1)).m_60734_());
            for (int z = 1; z <= 2; z++) {
                BlockState furnace = level.m_8055_(o.m_7918_(5, 1, z));
                assertEquals(Blocks.f_50094_, furnace.m_60734_());
                assertEquals(Direction.WEST, furnace.m_61143_(FurnaceBlock.f_48683_));
            }
            assertEquals(BedPart.HEAD, level.m_8055_(o.m_7918_(1, 1, 7)).m_61143_(BedBlock.f_49440_));
            assertEquals(BedPart.FOOT, level.m_8055_(o.m_7918_(1, 1, 6)).m_61143_(BedBlock.f_49440_));
            ChestBlockEntity chest = assertInstanceOf(ChestBlockEntity.class, level.m_7702_(o.m_7918_(5, 1, 7)));
            int stacks = 0;
            boolean tool = false;
            for (int s = 0; s < 27; s++) {
                stacks += chest.m_8020_(s).m_41619_() ? 0 : 1;
                tool |= !chest.m_8020_(s).m_41619_() && chest.m_8020_(s).m_41776_() > 0;
            }
            assertTrue(stacks >= 1 && stacks <= 8, stacks + " stacks");
            tools += tool ? 1 : 0;
        }
        assertTrue(tools >= 14 && tools <= 34, tools + " of 40 chests hold a tool");
    }

    @Test
    void pieceWritesOnlyInsideTheBoxGiven() {
        ModLoader.load(false);
        ServerLevel level = ground(new MinecraftServer().m_129783_(), 0, 0);
        BoundingBox part = new BoundingBox(0, 60, 0, 7, 66, 9);
        List<BlockState> before = outside(level, part);
        new RandomHouseGenerator.HousePiece(RandomSource.m_216335_(5), 0, 0).m_213694_(level, null, null,
                RandomSource.m_216335_(6), part, new ChunkPos(0, 0), new BlockPos(8, 64, 8));
        assertEquals(Blocks.f_50091_, level.m_8055_(new BlockPos(6, 65, 6)).m_60734_(), "crafting table inside the box");
        assertTrue(before.equals(outside(level, part)), "a block outside " + part + " changed");
    }

    static List<BlockState> outside(ServerLevel level, BoundingBox box) {
        List<BlockState> states = new ArrayList<>();
        for (int x = -4; x < 24; x++)
            for (int y = 50; y < 90; y++)
                for (int z = -4; z < 24; z++)
                    if (!box.m_71051_(new BlockPos(x, y, z))) states.add(level.m_8055_(new BlockPos(x, y, z)));
        return states;
    }
}
