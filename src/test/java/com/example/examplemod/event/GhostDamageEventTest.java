/*
 * Adds a survival, a creative and a spectator player to a hard server, then ticks until the
 * survivor's health falls to 17 or less, allowing five million ticks. Health must then be exactly
 * 17, three hits of 1.0 from 20, while the creative and spectator players stay at 20.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.examplemod.TestHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class GhostDamageEventTest {

    @Test
    void hurtsSurvivalPlayersByOneButNeverCreativeOrSpectators() {
        MinecraftServer server = TestHost.hardServer();
        ServerPlayer survivor = server.addPlayer("Steve");
        ServerPlayer creative = server.addPlayer("Alex");
        ServerPlayer spectator = server.addPlayer("Sam");
        creative.m_143403_(GameType.CREATIVE);
        spectator.m_143403_(GameType.SPECTATOR);
        // about 46000 ticks per hit at level 9 by night; each hit must take exactly 1.0
        TestHost.tickUntil(server, 5_000_000, () -> survivor.m_21223_() <= 17.0F);
        assertEquals(17.0F, survivor.m_21223_());
        assertEquals(20.0F, creative.m_21223_());
        assertEquals(20.0F, spectator.m_21223_());
    }
}
