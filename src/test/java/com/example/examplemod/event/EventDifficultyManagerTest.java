/*
 * Tests the difficulty manager, which keeps one instance per level. Each manager saves its
 * playtime in the server's save data under a key built from the dimension name, and saved playtime
 * survives a restart. The difficulty level steps up at fixed playtime thresholds. Check intervals
 * and spawn chances respond to level, night and thunder. levelAfterOneTick builds servers from
 * hand-made tags, and sample draws many intervals to capture their random spread.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import com.example.examplemod.event.EventDifficultyManager.EventType;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class EventDifficultyManagerTest {
    private static final EventType TYPE = EventType.CreepyFurnaceSpawn; // its chances stay between floor and cap

    @Test
    void eachDimensionHasItsOwnManagerInTheOverworldStorage() {
        MinecraftServer server = TestHost.hardServer();
        ServerLevel nether = server.m_129880_(Level.f_46429_);
        EventDifficultyManager manager = EventDifficultyManager.get(nether);
        assertSame(manager, EventDifficultyManager.get(nether));
        assertNotSame(EventDifficultyManager.get(server.m_129783_()), manager);
        manager.tick();
        // One tick on the nether manager must store a playtime of 1 under the nether's key in the
        // server-wide save data.
        assertEquals(1, server.saveData().get("event_difficulty_minecraft_the_nether").m_128454_("TotalPlaytime"));
    }

    @Test
    void levelFollowsThePlaytimeThresholds() {
        TestHost.hardServer();
        long[] thresholds = {0, 3600, 9000, 18000, 30000, 48000, 72000, 108000, 144000, 216000};
        for (int level = 1; level < thresholds.length; level++) {
            // Loading threshold minus 2 and ticking once reaches only threshold minus 1, which is
            // still the previous level. Loading threshold minus 1 reaches the threshold itself.
            // For level 2, 8998 ticks to 8999 and gives level 1, while 8999 ticks to 9000 and
            // gives level 2.
            assertEquals(level - 1, levelAfterOneTick(thresholds[level] - 2));
            assertEquals(level, levelAfterOneTick(thresholds[level] - 1));
        }
    }

    /**
     * The tag is stored under the overworld's key, so the overworld manager starts from
     * savedPlaytime, and the single server tick adds one to it.
     */
    private static int levelAfterOneTick(long savedPlaytime) {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", savedPlaytime);
        MinecraftServer server = new MinecraftServer(Map.of("event_difficulty_minecraft_overworld", tag));
        server.tick();
        return EventDifficultyManager.get(server.m_129783_()).getDifficultyLevel();
    }

    @Test
    void restartKeepsDifficulty() {
        MinecraftServer first = TestHost.hardServer();
        for (int i = 0; i < 3; i++) first.tick();
        EventDifficultyManager manager = EventDifficultyManager.get(new MinecraftServer(first.saveData()).m_129783_());
        // Three ticks past the hard server's playtime give 216003, beyond the last threshold of
        // 216000, so the manager rebuilt from first.saveData() reports level 9.
        assertEquals(216003, manager.getTotalPlaytime());
        assertEquals(9, manager.getDifficultyLevel());
    }

    @Test
    void intervalsShrinkAndChancesGrowWithLevelAndDarkness() {
        // Day times 11999 and 12000 sit on either side of nightfall. The plain new
        // MinecraftServer() supplies the level 0 case.
        double[] easy = sample(new MinecraftServer().m_129783_(), 11999, false);
        ServerLevel hard = TestHost.hardServer().m_129783_();
        double[] day = sample(hard, 11999, false);
        // Even the longest level 9 interval must come below the shortest level 0 interval, so the
        // two ±15% ranges may not overlap.
        assertTrue(day[1] < easy[0], "level 9 intervals all below level 0's");
        assertTrue(easy[2] < day[2]);
        for (double[] dark : List.of(sample(hard, 12000, false), sample(hard, 0, true))) {
            assertTrue(dark[0] < day[0] && dark[1] < day[1], "night/thunder shortens intervals");
            assertTrue(day[2] < dark[2], "night/thunder raises chances");
        }
    }

    /** {min interval, max interval, chance}; intervals vary by ±15%, so many are drawn. */
    private static double[] sample(ServerLevel level, long dayTime, boolean thunder) {
        level.m_46715_(dayTime);
        level.thundering = thunder;
        EventDifficultyManager manager = EventDifficultyManager.get(level);
        // 2000 draws make it very likely that the min and max land near both ends of the spread.
        // The chance is read only once for each setting.
        IntSummaryStatistics s = IntStream.range(0, 2000).map(i -> manager.getCheckInterval(TYPE)).summaryStatistics();
        return new double[] {s.getMin(), s.getMax(), manager.getSpawnChance(TYPE)};
    }
}
