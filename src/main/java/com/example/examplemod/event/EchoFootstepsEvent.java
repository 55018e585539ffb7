/*
 * While an echo episode runs, records the local player's position as a step and replays a footstep
 * sound at that spot a few ticks later. Between episodes, ticks count toward a check interval, and
 * each check rolls a chance to start an episode of 200–399 ticks. A step is recorded when at least
 * 6 ticks have passed since the last one, the player moved more than 0.15 blocks since the
 * previous tick, and a further player check holds. StepHistory carries the pending steps from tick
 * to tick, and it is rebuilt each tick with their ages advanced.
 */
package com.example.examplemod.event;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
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
public class EchoFootstepsEvent {

    private static int TickCounter = 0;
    private static boolean EventActive = false;
    private static int EventDuration = 0;
    /**
     * A step is aged to 1 on the tick it is recorded, so a step recorded at tick T reaches 12 and
     * plays at T+11.
     */
    private static final int EchoDelayTicks = 12;
    private static final Queue<StepEntry> StepHistory = new LinkedList<>();
    /**
     * Reset to null when an episode starts, so the first tick of an episode only stores a position
     * and records no step.
     */
    private static Vec3 LastPos = null;
    private static int StepTickCounter = 0;

    private record StepEntry(Vec3 pos, int age) {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        if (!EventActive) {
            // Dynamic parameters from EventDifficultyManager
            int checkInterval = 9200; // default ~7.7 min
            double spawnChance = 0.04;

            try {
                if (mc.m_91091_()) {
                    ServerLevel overworld = mc.m_91092_().m_129880_(ServerLevel.f_46428_);
                    if (overworld != null) {
                        var dm = EventDifficultyManager.get(overworld);
                        checkInterval = dm.getCheckInterval(
                                EventDifficultyManager.EventType.EchoFootstepsEvent);
                        spawnChance = dm.getSpawnChance(
                                EventDifficultyManager.EventType.EchoFootstepsEvent);
                    }
                }
            } catch (Exception ignored) {}

            TickCounter++;
            // The counter only grows between episodes and restarts at each check, whether or not
            // the roll passes.
            if (TickCounter >= checkInterval) {
                TickCounter = 0;
                if (Math.random() < spawnChance) {
                    EventActive = true;
                    // The truncated random part is 0–199, so an episode lasts 200–399 ticks.
                    EventDuration = 200 + (int) (Math.random() * 200);
                    StepHistory.clear();
                    LastPos = null;
                    StepTickCounter = 0;
                }
            }
            return;
        }

        EventDuration--;
        if (EventDuration <= 0) {
            EventActive = false;
            // Clearing here drops any steps not yet old enough, so those echoes are never heard.
            StepHistory.clear();
            return;
        }

        LocalPlayer player = mc.f_91074_;
        Vec3 currentPos = player.m_20182_();

        // Detect steps by tracking movement
        StepTickCounter++;
        // StepTickCounter keeps climbing past 6 while the player stands still, so the first
        // movement after a pause records a step at once.
        if (LastPos != null && StepTickCounter >= 6) {
            double dist = currentPos.m_82554_(LastPos);
            // The distance is measured over a single tick, so 0.15 blocks per tick is 3 blocks per
            // second at 20 ticks per second.
            if (dist > 0.15 && player.m_20096_()) {
                StepHistory.offer(new StepEntry(currentPos, 0));
                StepTickCounter = 0;
            }
        }
        LastPos = currentPos;

        // Replay delayed footsteps
        Queue<StepEntry> updated = new LinkedList<>();
        for (StepEntry entry : StepHistory) {
            int age = entry.age() + 1;
            if (age >= EchoDelayTicks) {
                // Play the footstep sound at the recorded position
                BlockPos bp = new BlockPos((int) entry.pos().f_82479_, (int) entry.pos().f_82480_, (int) entry.pos().f_82481_);
                // The echo plays at 0.4 volume, quieter than the player's own steps, with a pitch
                // between 0.9 and 1.1.
                mc.f_91073_.m_245747_(bp, SoundEvents.f_12450_, SoundSource.PLAYERS,
                        0.4f, 0.9f + (float) Math.random() * 0.2f, false);
            } else {
                updated.offer(new StepEntry(entry.pos(), age));
            }
        }
        StepHistory.clear();
        StepHistory.addAll(updated);
    }
}
