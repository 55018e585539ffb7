package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class AmbientHorrorSoundSystemTest {

    @Test
    void waterphonesPlayGloballyAndNeverTwiceInARow() {
        ModLoader.load(true);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", 216000);
        tag.m_128405_("DifficultyLevel", 9);
        IntegratedServer server = new IntegratedServer(Map.of("event_difficulty_minecraft_overworld", tag));
        server.m_129783_().m_46715_(18000);
        Minecraft mc = Minecraft.start(server, "Player");
        List<SoundInstance> played = mc.m_91106_().played;
        // about one sound per 33000 ticks (12000 cooldown included)
        for (int t = 0; played.size() < 8; t++) {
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
            if (i > 0) assertNotEquals(names.get(i - 1), names.get(i));
        }
    }
}
