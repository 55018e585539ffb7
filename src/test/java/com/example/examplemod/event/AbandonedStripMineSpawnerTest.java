/*
 * Checks the abandoned strip mine event on the hard test server (difficulty level 9, at night). A
 * player is placed underground, the server ticks until the spawner writes a given line to stderr,
 * and then the blocks are inspected. The first test builds stone with open spots at y 11 and finds
 * the chest with loot, the furnace and the third camp block, and the carved tunnel. The second
 * leaves the world empty, so only the "no valid position" line appears and the area is checked
 * untouched.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbandonedStripMineSpawnerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and overworld.
     */
    private final MinecraftServer server = TestHost.hardServer();
    private final ServerLevel level = server.m_129783_();
    /**
     * The tests follow the spawner's progress only through text written to stderr.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Saved so restoreLog can put the real stderr back and later output is not lost.
     */
    private final PrintStream err = System.err;

    @BeforeEach
    void captureLog() { System.setErr(new PrintStream(log, true)); }

    @AfterEach
    void restoreLog() { System.setErr(err); }

    private void tickUntilLogged(String text) {
        server.addPlayer("Steve").m_6034_(0.5, 30, 0.5); // below y 50
        // log.size() is checked first so the buffer is not turned into a string while nothing has
        // been logged.
        TestHost.tickUntil(server, 5_000_000, () -> log.size() > 0 && log.toString().contains(text));
    }

    private boolean is(BlockPos pos, Block block) { return level.m_8055_(pos).m_60713_(block); }

    @Test
    void carvesAMineWithACampNearAPlayerUnderground() {
        // stone from y 1 to 20 with air columns in a checkerboard at y 11..13: every spot at y 11 is valid
        for (int x = -60; x <= 60; x++)
            for (int z = -60; z <= 60; z++)
                for (int y = 1; y <= 20; y++)
                    if (y < 11 || y > 13 || (x + z) % 2 != 0) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
        tickUntilLogged("fully generated");
        BlockPos chest = null;
        for (int x = -60; x <= 60; x++)
            for (int z = -60; z <= 60; z++) if (is(new BlockPos(x, 11, z), Blocks.f_50087_)) chest = new BlockPos(x, 11, z);
        assertNotNull(chest);
        Container loot = (Container) level.m_7702_(chest);
        // A single chest has 27 slots, and any non-empty stack counts as loot.
        assertTrue(java.util.stream.IntStream.range(0, 27).anyMatch(i -> !loot.m_8020_(i).m_41619_()), "chest has loot");

        // the camp row across the tunnel: chest, furnace, crafting table
        int[] d = null;
        // d ends up as the step from the chest to the furnace.
        for (int[] o : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) if (is(chest.m_7918_(o[0], 0, o[1]), Blocks.f_50094_)) d = o;
        assertNotNull(d, "furnace beside the chest");
        // The third camp block sits two steps from the chest along d.
        assertTrue(is(chest.m_7918_(2 * d[0], 0, 2 * d[1]), Blocks.f_50091_));
        Container furnace = (Container) level.m_7702_(chest.m_7918_(d[0], 0, d[1]));
        assertEquals(Items.f_42413_, furnace.m_8020_(1).m_41720_());
        Item ore = furnace.m_8020_(0).m_41720_();
        assertTrue(ore == Items.f_41834_ || ore == Items.f_41833_, ore::toString);

        // the camp is 2 blocks into the tunnel: rows 0, 1 and 3 are open 3 wide and 2 high, on a new floor
        int mx = d[1], mz = -d[0];
        // (mx, mz) is d turned a quarter turn, the direction the tunnel runs. For d = (1, 0), m =
        // (0, -1) and start = chest + (1, 0, 2).
        BlockPos start = chest.m_7918_(d[0] - 2 * mx, 0, d[1] - 2 * mz);
        for (int i : new int[] {0, 1, 3}) {
            BlockPos row = start.m_7918_(i * mx, 0, i * mz);
            for (int side = -1; side <= 1; side++)
                for (int y = 0; y <= 1; y++)
                    assertFalse(level.m_8055_(row.m_7918_(side * d[0], y, side * d[1])).m_280296_(), "tunnel carved");
            // Each open row must stand on one of the two floor blocks.
            assertTrue(is(row.m_7495_(), Blocks.f_50652_) || is(row.m_7495_(), Blocks.f_49994_), "tunnel floor");
        }
    }

    @Test
    void withoutAValidSpotItOnlyLogs() {
        // With no stone anywhere, there is no spot where the mine can be placed.
        tickUntilLogged("Could not find valid position");
        for (int x = -60; x <= 60; x++)
            for (int z = -60; z <= 60; z++)
                for (int y = 0; y < 64; y++) assertTrue(level.m_8055_(new BlockPos(x, y, z)).m_60795_());
    }
}
