package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.TestHost;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class SprintStopEventTest {

    @Test
    void aSprintingPlayerIsStoppedForTenToTwentyNineTicks() {
        MinecraftServer server = TestHost.hardServer();
        ServerPlayer player = server.addPlayer("Steve");
        int stopped = 0;
        for (int ticks = 0; ; ticks++) {
            assertTrue(ticks < 5_000_000, "never stopped");
            player.m_6858_(true);
            server.tick();
            if (!player.m_20142_()) stopped++;
            else if (stopped > 0) break;
        }
        assertTrue(stopped >= 10 && stopped <= 29, "stopped for " + stopped + " ticks");
    }

    @Test
    void onlySprintingTicksCountTowardTheInterval() {
        MinecraftServer server = TestHost.hardServer();
        // many players, each with its own counter, so a miscount shows in some of them
        List<ServerPlayer> players = IntStream.range(0, 100).mapToObj(i -> server.addPlayer("P" + i)).toList();
        for (int i = 0; i < 5000; i++) server.tick();
        // The base interval is at least 8500: (int) (8500 * 0.667) = 5669, minus 15% (850) = 4819,
        // divided by 3.5 * 1.15 at level 9 by night gives at least 1197 sprinting ticks.
        for (int i = 0; i < 1196; i++) {
            players.forEach(p -> p.m_6858_(true));
            server.tick();
            assertTrue(players.stream().allMatch(ServerPlayer::m_20142_), "stopped after " + i + " sprinting ticks");
        }
    }
}
