/*
 * Sets the players volume to 0.7 through the private soundSourceVolumes map, then ticks a client
 * through eight silences. Each silence must mute the players source, save the options once when
 * muting and once when restoring, and last 60 to 159 ticks. Each must then bring the volume back
 * to 0.7.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.lang.reflect.Field;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.sounds.SoundSource;
import org.junit.jupiter.api.Test;

class FootstepSilenceEventTest {

    @Test
    @SuppressWarnings("unchecked")
    void playerSoundsAreMutedForSixtyTo159TicksThenRestoredAndSaved() throws Exception {
        Minecraft mc = TestHost.hardClient();
        Options options = mc.f_91066_;
        // The map is private, so reflection is needed to set a nonzero starting volume that tells
        // a restore apart from a mute.
        Field field = Options.class.getDeclaredField("soundSourceVolumes");
        field.setAccessible(true);
        ((Map<SoundSource, OptionInstance<Double>>) field.get(options)).get(SoundSource.PLAYERS).m_231514_(0.7);
        // several silences, so a wrong duration range shows in one of them
        for (int silence = 0; silence < 8; silence++) {
            int saves = options.saveCount();
            for (int t = 0; options.m_92147_(SoundSource.PLAYERS) != 0f; t++) {
                assertTrue(t < 1_500_000, "never muted");
                mc.tick();
            }
            assertEquals(saves + 1, options.saveCount());
            int muted = 0;
            // The 200-tick cap ends the count if the volume never returns. Since 200 is outside
            // the allowed range, the next check then fails.
            while (options.m_92147_(SoundSource.PLAYERS) == 0f && muted < 200) {
                mc.tick();
                muted++;
            }
            assertTrue(muted >= 60 && muted <= 159, "muted for " + muted + " ticks");
            assertEquals(0.7f, options.m_92147_(SoundSource.PLAYERS));
            assertEquals(saves + 2, options.saveCount());
        }
    }
}
