/*
 * Randomly forces server players in the overworld out of sprinting for a short time. Each server
 * tick it counts sprinting ticks per player; when a count reaches the interval from
 * EventDifficultyManager, it resets the count and rolls that manager's chance. On a hit, sprint is
 * cancelled and a countdown of 10 to 29 ticks begins. While the countdown runs, sprint is
 * cancelled every tick and no counting happens. Both per-player maps are static and keyed by UUID.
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
public class SprintStopEvent {

    private static final Map<UUID, Integer> TickCounter = new HashMap<>();
    private static final Map<UUID, Integer> StopTimer = new HashMap<>();

    /**
     * 每 tick 执行一次
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acts only in the END phase, so it runs once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel overworld = event.getServer().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) return;

        EventDifficultyManager difficultyManager = EventDifficultyManager.get(overworld);

        for (ServerPlayer player : overworld.m_6907_()) {
            UUID uuid = player.m_20148_();

            // 如果处于强制停止中
            if (StopTimer.containsKey(uuid)) {
                // With a timer of 10, sprint is cancelled on the next 9 ticks; the entry is
                // removed when the count reaches 0.
                int remaining = StopTimer.get(uuid) - 1;
                if (remaining <= 0) {
                    StopTimer.remove(uuid);
                } else {
                    player.m_6858_(false);
                    StopTimer.put(uuid, remaining);
                }
                continue;
            }

            // 如果玩家未处于疾跑状态，跳过
            if (!player.m_20142_()) continue;

            // 累加 tick 计数器
            int ticks = TickCounter.getOrDefault(uuid, 0);
            // The count grows only on sprinting ticks and is not reset when the player stops
            // sprinting.
            ticks++;
            TickCounter.put(uuid, ticks);

            // 使用检查间隔和触发概率
            int interval = difficultyManager.getCheckInterval(EventDifficultyManager.EventType.SprintStopEvent);
            if (ticks < interval) continue;

            TickCounter.put(uuid, 0);
            double chance = difficultyManager.getSpawnChance(EventDifficultyManager.EventType.SprintStopEvent);
            // Skips the stop when the random draw exceeds the chance, so a chance of 0.3 triggers
            // on about 30% of checks.
            if (Math.random() > chance) continue;

            // 触发强制停止疾跑状态
            player.m_6858_(false);
            StopTimer.put(uuid, 10 + (int)(Math.random() * 20));
        }
    }
}
