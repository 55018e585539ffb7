package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class EchoFootstepsEventTest {

    @Test
    void eachStepEchoesElevenTicksLaterWhereItWasTaken() {
        ModLoader.load(true);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", 216000);
        tag.m_128405_("DifficultyLevel", 9);
        IntegratedServer server = new IntegratedServer(Map.of("event_difficulty_minecraft_overworld", tag));
        server.m_129783_().m_46715_(18000);
        Minecraft mc = Minecraft.start(server, "Player");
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
