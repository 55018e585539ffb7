package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class DelayedRightClickEventTest {

    @Test
    void rightClickIsHeldBackOnlyWhileADelayRuns() {
        ModLoader.load(true);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", 216000);
        tag.m_128405_("DifficultyLevel", 9);
        IntegratedServer server = new IntegratedServer(Map.of("event_difficulty_minecraft_overworld", tag));
        server.m_129783_().m_46715_(18000);
        Minecraft mc = Minecraft.start(server, "Player");

        for (int t = 0; !DelayedRightClickEvent.isDelayActive(); t++) {
            assertTrue(t < 1_500_000, "no delay started");
            mc.tick();
        }
        assertEquals(new Minecraft.ClickResult(false, false), mc.rightClick());
        for (int t = 0; DelayedRightClickEvent.isDelayActive(); t++) {
            assertTrue(t < 39, "delay longer than 39 ticks");
            mc.tick();
        }
        assertEquals(new Minecraft.ClickResult(true, true), mc.rightClick());
    }
}
