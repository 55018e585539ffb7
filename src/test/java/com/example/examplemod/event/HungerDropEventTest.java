/*
 * Ticks a hard server with three players at food levels 20, 1 and 0 until ten hunger drops are
 * seen. Each drop must take the full player from 20 to 18, hold there for ten ticks and return to
 * 20 on the next tick. The tick helper checks after every tick that the players at 1 and 0 never
 * change.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.TestHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class HungerDropEventTest {
    private MinecraftServer server;
    private ServerPlayer full, low, empty;

    @Test
    void dropsFoodByTwoForTenTicksButSparesPlayersBelowTwo() {
        server = TestHost.hardServer();
        full = server.addPlayer("Steve");
        low = server.addPlayer("Alex");
        empty = server.addPlayer("Sam");
        low.m_36324_().m_38705_(1);
        empty.m_36324_().m_38705_(0);
        // ten drops give the low players about a hundred rolls of their own
        for (int ticks = 0, drops = 0; drops < 10; ) {
            assertTrue(ticks++ < 5_000_000, "no hunger drop");
            tick();
            // A tick that leaves food at 20 is not a drop. Once food reads 18, the nine ticks
            // below must stay at 18 and the eleventh tick must return it to 20.
            if (full.m_36324_().m_38702_() == 20) continue;
            assertEquals(18, full.m_36324_().m_38702_());
            for (int i = 1; i < 10; i++) {
                tick();
                assertEquals(18, full.m_36324_().m_38702_());
            }
            tick();
            assertEquals(20, full.m_36324_().m_38702_());
            drops++;
        }
    }

    private void tick() {
        server.tick();
        assertEquals(1, low.m_36324_().m_38702_());
        assertEquals(0, empty.m_36324_().m_38702_());
    }
}
