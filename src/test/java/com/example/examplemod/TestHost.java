package com.example.examplemod;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod through the stand-in's Forge loading and starts stand-in servers for tests. */
public final class TestHost {
    private TestHost() {}

    /** Overworld difficulty data at level 9 (216000 ticks played), as a long-played world saved it. */
    private static Map<String, CompoundTag> hardData() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("TotalPlaytime", 216000);
        tag.m_128405_("DifficultyLevel", 9);
        return Map.of("event_difficulty_minecraft_overworld", tag);
    }

    /** A server at difficulty level 9, at night: shortest intervals, highest chances. */
    public static MinecraftServer hardServer() {
        ModLoader.load(false);
        MinecraftServer server = new MinecraftServer(hardData());
        server.m_129783_().m_46715_(18000);
        return server;
    }

    /** A client with a player, on an integrated server at difficulty level 9, at night. */
    public static Minecraft hardClient() {
        ModLoader.load(true);
        IntegratedServer server = new IntegratedServer(hardData());
        server.m_129783_().m_46715_(18000);
        return Minecraft.start(server, "Player");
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
