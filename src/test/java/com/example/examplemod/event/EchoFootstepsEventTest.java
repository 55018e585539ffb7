package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class EchoFootstepsEventTest {

    @Test
    void eachStepEchoesElevenTicksLaterWhereItWasTaken() {
        Minecraft mc = TestHost.hardClient();
        mc.f_91074_.m_6853_(true);
        List<Level.PlayedSound> sounds = mc.f_91073_.sounds;
        // at tick t the player stands at x = 1.5 t, so block x (int) (1.5 t) names the tick of the step
        int t = 0, echoes = 0;
        for (int end = Integer.MAX_VALUE; t < end; t++) {
            assertTrue(t < 1_500_000, "no echo");
            mc.f_91074_.m_6034_(1.5 * t, 64, 0.5);
            mc.tick();
            for (Level.PlayedSound s : sounds) {
                assertSame(SoundEvents.f_12450_, s.sound());
                assertEquals((int) (1.5 * (t - 11)), s.pos().m_123341_(), "echo at tick " + t);
                assertEquals(64, s.pos().m_123342_());
                assertEquals(0, s.pos().m_123343_());
                if (echoes++ == 0) end = t + 60; // the event runs at least 180 more ticks
            }
            sounds.clear();
        }
        // a step is taken at most every 6 ticks
        assertTrue(echoes >= 10, echoes + " echoes");
    }
}
