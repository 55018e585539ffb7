/*
 * Server tick handler that, for each player in the overworld, counts ticks up to an interval from
 * EventDifficultyManager, then rolls a chance and deals 1.0 damage. Players in other dimensions
 * are not iterated, so their counters stay frozen until they return.
 */
package com.example.examplemod.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GhostDamageEvent {

    /**
     * Per-player tick count since the last roll; entries are never removed.
     */
    private static final Map<UUID, Integer> TickCounter = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel overworld = event.getServer().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) return;

        EventDifficultyManager difficultyManager = EventDifficultyManager.get(overworld);

        for (ServerPlayer player : overworld.m_6907_()) {
            UUID uuid = player.m_20148_();

            // A missing entry starts at 0, so the first count is 1.
            int ticks = TickCounter.getOrDefault(uuid, 0) + 1;
            TickCounter.put(uuid, ticks);

            int interval = difficultyManager.getCheckInterval(
                EventDifficultyManager.EventType.GhostDamageEvent
            );

            if (ticks < interval) continue;
            // The reset happens before the chance roll, so a failed roll still waits a full
            // interval.
            TickCounter.put(uuid, 0);

            double chance = difficultyManager.getSpawnChance(
                EventDifficultyManager.EventType.GhostDamageEvent
            );

            if (Math.random() > chance) continue;
            // Players for whom m_7500_ or m_5833_ returns true are skipped after the roll has
            // already used up the interval.
            if (player.m_7500_() || player.m_5833_()) continue;

            // 1.0 damage is half a heart of health.
            player.m_6469_(overworld.m_269111_().m_269425_(), 1.0F);
        }
    }
}
