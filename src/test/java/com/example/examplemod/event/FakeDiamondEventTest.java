/*
 * Tests the fake ore cluster on a hard server. spawnCluster lays stone and places a new player,
 * then ticks until the level plays a sound. It then finds the two to five ores near the player and
 * checks where they are and what sounds played. Breaking one ore with Items.f_42385_ clears the
 * whole cluster, gives one item, applies an effect and starts chat spam. A lesser tool clears only
 * that block. A login event ends the spam. Unloading the chunk first makes the break an ordinary
 * one.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class FakeDiamondEventTest {
    private final MinecraftServer server = TestHost.hardServer();
    private final ServerLevel level = server.m_129783_();
    private ServerPlayer player;

    /**
     * The ore is the block Blocks.f_50089_, wherever the cluster placed it.
     */
    private boolean isOre(BlockPos pos) { return level.m_8055_(pos).m_60713_(Blocks.f_50089_); }

    /**
     * Counts chat lines the player received that begin with "<name> GREEDY", that is, lines shown
     * as if the player had said them.
     */
    private long greedy() { return player.messages.stream().filter(m -> m.getString().startsWith("<" + player.m_7755_().getString() + "> GREEDY")).count(); }

    /** Stone ground at y 63, a new player (spawns have a wall-clock cooldown) on it at yaw 0; ticks until ores spawn. */
    private List<BlockPos> spawnCluster(String name) {
        player = server.addPlayer(name);
        // Stone at y 63 over x -22..38 and z -30..30, with flag 3, covers every spot the cluster
        // could take around the player at x 8.5.
        for (int x = -22; x <= 38; x++)
            for (int z = -30; z <= 30; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        player.m_7678_(8.5, 64, 0.5, 0F, 0F); // x 7..9 and z -13..-5 lie in chunk (0, -1)
        // The first sound the level records marks the spawn. Up to five million ticks are allowed.
        TestHost.tickUntil(server, 5_000_000, () -> !level.sounds.isEmpty());
        List<BlockPos> ores = new ArrayList<>();
        for (int x = -22; x <= 38; x++)
            for (int z = -30; z <= 30; z++)
                for (int y = 60; y <= 66; y++) if (isOre(new BlockPos(x, y, z))) ores.add(new BlockPos(x, y, z));
        // The search covers y 60..66 over the whole stone area, so an ore placed away from the
        // expected spot would still be counted.
        assertTrue(ores.size() >= 2 && ores.size() <= 5, ores::toString);
        // Every ore must lie within one block of x 8, at z -13..-5 and y 62..63, which puts all of
        // them inside chunk (0, -1) and in or just under the ground.
        for (BlockPos p : ores)
            assertTrue(Math.abs(p.m_123341_() - 8) <= 1 && p.m_123343_() >= -13 && p.m_123343_() <= -5
                    && p.m_123342_() >= 62 && p.m_123342_() <= 63, ores::toString);
        // Exactly the ore positions played sound f_12447_: the set of those sound positions must
        // equal the set of ores.
        assertEquals(Set.copyOf(ores), level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12447_)
                .map(Level.PlayedSound::pos).collect(Collectors.toSet()));
        // The player must also get one or two sounds of their own.
        assertTrue(player.notifySounds.size() >= 1 && player.notifySounds.size() <= 2, "scare sounds");
        return ores;
    }

    @Test
    void breakingOneWithAnIronPickaxeRemovesTheClusterAndPunishes() {
        List<BlockPos> ores = spawnCluster("Steve");
        player.setMainHandItem(new ItemStack(Items.f_42385_));
        // Breaking one ore must remove every ore, give one Items.f_42329_ and apply effect
        // f_19610_ for 100 ticks.
        player.breakBlock(ores.get(0));
        assertTrue(ores.stream().noneMatch(this::isOre));
        assertEquals(1, player.m_150109_().count(Items.f_42329_));
        assertEquals(100, player.m_21124_(MobEffects.f_19610_).m_19557_());
        for (int i = 0; i < 50; i++) server.tick();
        // One GREEDY line arrives per tick, so there are 50 after 50 ticks. After 110 ticks there
        // are 100, not 110, so the spam stops at 100.
        assertEquals(50, greedy());
        for (int i = 0; i < 60; i++) server.tick();
        assertEquals(100, greedy());
    }

    @Test
    void aLesserToolClearsOneBlockAndLoginStopsTheSpam() {
        List<BlockPos> ores = spawnCluster("Alex");
        player.setMainHandItem(new ItemStack(Items.f_42427_));
        // With Items.f_42427_, only the broken block goes; the other ores stay and no item is
        // given.
        player.breakBlock(ores.get(0));
        assertFalse(isOre(ores.get(0)));
        assertTrue(ores.stream().skip(1).allMatch(this::isOre));
        assertEquals(0, player.m_150109_().count(Items.f_42329_));

        // Breaking a second ore with Items.f_42385_ still clears what remains of the cluster.
        player.setMainHandItem(new ItemStack(Items.f_42385_));
        player.breakBlock(ores.get(1));
        assertTrue(ores.stream().noneMatch(this::isOre));
        // Ten ticks of spam come before the login event, and the twenty ticks after it add
        // nothing, so the count stays at 10.
        for (int i = 0; i < 10; i++) server.tick();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        for (int i = 0; i < 20; i++) server.tick();
        assertEquals(10, greedy());
    }

    @Test
    void unloadingTheChunkStopsTracking() {
        List<BlockPos> ores = spawnCluster("Sam");
        // Every ore lies in chunk (0, -1), so unloading it ends tracking. The break then succeeds,
        // but no other ore goes, no item is given and no effect is applied.
        level.unloadChunk(new ChunkPos(0, -1));
        player.setMainHandItem(new ItemStack(Items.f_42385_));
        assertTrue(player.breakBlock(ores.get(0)));
        assertTrue(ores.stream().skip(1).allMatch(this::isOre));
        assertEquals(0, player.m_150109_().count(Items.f_42329_));
        assertNull(player.m_21124_(MobEffects.f_19610_));
    }
}
