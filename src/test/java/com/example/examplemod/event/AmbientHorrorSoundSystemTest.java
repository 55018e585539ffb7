/*
 * Drives a client from TestHost.hardClient tick by tick until its sound manager has recorded eight
 * played sounds, then checks each one. Every sound must be a SimpleSoundInstance on the master
 * source at volume 3, with no attenuation and relative positioning. Every name must be one of
 * waterphone1 to waterphone5, and no name may repeat back to back.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import org.junit.jupiter.api.Test;

class AmbientHorrorSoundSystemTest {

    @Test
    void waterphonesPlayGloballyAndNeverTwiceInARow() {
        Minecraft mc = TestHost.hardClient();
        List<SoundInstance> played = mc.m_91106_().played;
        // about one sound per 33000 ticks (12000 cooldown included)
        for (int t = 0; played.size() < 8; t++) {
            // The two-million-tick cap turns a system that never plays into a failure that reports
            // how many sounds arrived. At roughly 33000 ticks per sound, eight sounds need about
            // 264000 ticks.
            assertTrue(t < 2_000_000, "only " + played.size() + " sounds");
            mc.tick();
        }
        List<String> names = new ArrayList<>();
        for (SoundInstance s : played) {
            SimpleSoundInstance sound = assertInstanceOf(SimpleSoundInstance.class, s);
            names.add(sound.getLocation().toString());
            assertEquals(3.0f, sound.getVolume());
            assertSame(SoundSource.MASTER, sound.getSource());
            assertSame(SoundInstance.Attenuation.NONE, sound.getAttenuation());
            assertTrue(sound.isRelative());
        }
        for (int i = 0; i < names.size(); i++) {
            assertTrue(names.get(i).matches("watch_jar:waterphone[1-5]"), names.get(i));
            // Only neighbours are compared, so a name may come back once one other sound has
            // played between.
            if (i > 0) assertNotEquals(names.get(i - 1), names.get(i));
        }
    }
}
