/*
 * During the daytime window, counts client ticks up to a check interval, then rolls a chance to
 * play a hostile-category sound somewhere 10–20 blocks from the local player. The interval and
 * chance come from EventDifficultyManager when a server level can be fetched, and otherwise from
 * the fixed defaults. Night ticks return before the counter moves, so night pauses the countdown
 * rather than resetting it.
 */
package com.example.examplemod.event;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DaytimeZombieGroanEvent {

    /**
     * Counts daytime ticks since the last check; it is shared across days and never cleared at
     * dusk.
     */
    private static int TickCounter = 0;
    private static final Random Rng = new Random();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // The time modulo 24000 gives the position within one day; for example 49500 % 24000 =
        // 1500, which falls inside the 1000–10999 window.
        long timeOfDay = mc.f_91073_.m_46468_() % 24000L;
        boolean isDaytime = timeOfDay >= 1000 && timeOfDay < 11000;

        if (!isDaytime) return;

        // Dynamic parameters from EventDifficultyManager.
        // We access them through the server if available, falling back to hardcoded defaults.
        int checkInterval = 8000; // default ~6.7 min
        double spawnChance = 0.03;

        // Any exception while reading the manager leaves the defaults in place, so the event keeps
        // running.
        try {
            if (mc.m_91091_()) {
                ServerLevel overworld = mc.m_91092_().m_129880_(ServerLevel.f_46428_);
                if (overworld != null) {
                    var dm = EventDifficultyManager.get(overworld);
                    checkInterval = dm.getCheckInterval(
                            EventDifficultyManager.EventType.DaytimeZombieGroanEvent);
                    spawnChance = dm.getSpawnChance(
                            EventDifficultyManager.EventType.DaytimeZombieGroanEvent);
                }
            }
        } catch (Exception ignored) {}

        TickCounter++;
        // With the default of 8000, the roll happens on the 8000th daytime tick, and then the
        // count starts again from zero.
        if (TickCounter < checkInterval) return;
        TickCounter = 0;

        // The sound plays when the roll is at most spawnChance, so 0.03 plays on about 3% of
        // checks.
        if (Math.random() > spawnChance) return;

        // Pick a random position 10-20 blocks away from player
        Vec3 playerPos = mc.f_91074_.m_20182_();
        double angle = Rng.nextDouble() * Math.PI * 2;
        double dist = 10 + Rng.nextDouble() * 10;
        double x = playerPos.f_82479_ + Math.cos(angle) * dist;
        double z = playerPos.f_82481_ + Math.sin(angle) * dist;
        // The int casts truncate toward zero, so a negative coordinate such as -3.7 becomes -3,
        // one block off toward the origin.
        BlockPos pos = new BlockPos((int) x, (int) playerPos.f_82480_, (int) z);

        // Pitch falls between 0.9 and 1.1, so repeated groans do not sound the same.
        mc.f_91073_.m_245747_(pos, SoundEvents.f_12598_, SoundSource.HOSTILE,
                0.8f, 0.9f + Rng.nextFloat() * 0.2f, false);
    }
}
