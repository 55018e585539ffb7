package com.example.examplemod;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod through the stand-in's Forge loading and starts stand-in servers for tests. */
public final class TestHost {
    private TestHost() {}

    /** A server whose overworld difficulty data says level 9 (216000 ticks played), as a long-played world saved it. */
    public static MinecraftServer hardServer() {
        ModLoader.load(false);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", 216000);
        tag.m_128405_("DifficultyLevel", 9);
        MinecraftServer server = new MinecraftServer(Map.of("event_difficulty_minecraft_overworld", tag));
        server.m_129783_().m_46715_(18000); // night: shorter intervals, higher chances
        return server;
    }

    /** Ticks until the condition holds; fails past the bound. */
    public static void tickUntil(MinecraftServer server, int maxTicks, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < maxTicks; i++) {
            if (done.getAsBoolean()) return;
            server.tick();
        }
        if (!done.getAsBoolean()) throw new AssertionError("condition not met within " + maxTicks + " ticks");
    }
}
