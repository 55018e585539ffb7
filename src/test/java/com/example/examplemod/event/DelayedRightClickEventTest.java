/*
 * Ticks a client until DelayedRightClickEvent reports a running delay. While the delay runs, a
 * right click must return a ClickResult of (false, false). Once the delay ends, a right click must
 * return (true, true).
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class DelayedRightClickEventTest {

    @Test
    void rightClickIsHeldBackOnlyWhileADelayRuns() {
        Minecraft mc = TestHost.hardClient();

        for (int t = 0; !DelayedRightClickEvent.isDelayActive(); t++) {
            assertTrue(t < 1_500_000, "no delay started");
            mc.tick();
        }
        assertEquals(new Minecraft.ClickResult(false, false), mc.rightClick());
        for (int t = 0; DelayedRightClickEvent.isDelayActive(); t++) {
            // The check comes before each tick, so a delay may last up to 39 ticks; one still
            // active after 39 fails.
            assertTrue(t < 39, "delay longer than 39 ticks");
            mc.tick();
        }
        assertEquals(new Minecraft.ClickResult(true, true), mc.rightClick());
    }
}
