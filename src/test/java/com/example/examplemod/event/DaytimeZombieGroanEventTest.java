package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class DaytimeZombieGroanEventTest {

    @Test
    void aGroanPlaysTenToTwentyBlocksAwayByDayButNotAtNight() {
        Minecraft mc = TestHost.hardClient();
        // far from the origin, so the int cast floors and a block centre is within 0.71 of the point
        mc.f_91074_.m_6034_(1000.5, 70, 2000.25);
        List<Level.PlayedSound> sounds = mc.f_91073_.sounds;

        mc.f_91073_.m_46715_(18000);
        // a groan without the day check would play about every 25000 ticks
        for (int t = 0; t < 600_000; t++) mc.tick();
        assertEquals(List.of(), sounds);

        mc.f_91073_.m_46715_(5000);
        for (int t = 0; sounds.isEmpty(); t++) {
            assertTrue(t < 1_500_000, "no groan by day");
            mc.tick();
        }
        Level.PlayedSound groan = sounds.get(0);
        assertSame(SoundEvents.f_12598_, groan.sound());
        assertSame(SoundSource.HOSTILE, groan.source());
        assertEquals(70, groan.pos().m_123342_());
        double d = Math.hypot(groan.pos().m_123341_() + 0.5 - 1000.5, groan.pos().m_123343_() + 0.5 - 2000.25);
        assertTrue(d >= 9 && d <= 21, "groan " + d + " blocks away");
    }
}
