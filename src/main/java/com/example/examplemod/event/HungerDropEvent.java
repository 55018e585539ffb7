/*
 * Server tick handler that, for each overworld player, periodically lowers the food level by 2 and
 * puts the saved value back 10 ticks later. RestoreTimer and SavedFood hold the pending restore,
 * and while one is pending the player's interval counter does not advance. For example, food 15
 * drops to 13 and returns to 15 ten ticks later, even if the player ate in between.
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
public class HungerDropEvent {

    private static final Map<UUID, Integer> TickCounter  = new HashMap<>();
    private static final Map<UUID, Integer> RestoreTimer = new HashMap<>();
    /**
     * The food level from before the drop, written back when the timer runs out.
     */
    private static final Map<UUID, Integer> SavedFood    = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel overworld = event.getServer().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) return;

        EventDifficultyManager difficultyManager = EventDifficultyManager.get(overworld);

        for (ServerPlayer player : overworld.m_6907_()) {
            UUID uuid = player.m_20148_();

            // A pending restore skips pacing entirely, so two drops never overlap.
            if (RestoreTimer.containsKey(uuid)) {
                int remaining = RestoreTimer.get(uuid) - 1;
                if (remaining <= 0) {
                    // A missing saved value falls back to the current level, so the restore then
                    // changes nothing.
                    int saved = SavedFood.getOrDefault(uuid, player.m_36324_().m_38702_());
                    player.m_36324_().m_38705_(saved);
                    RestoreTimer.remove(uuid);
                    SavedFood.remove(uuid);
                } else {
                    RestoreTimer.put(uuid, remaining);
                }
                continue;
            }

            int ticks = TickCounter.getOrDefault(uuid, 0) + 1;
            TickCounter.put(uuid, ticks);

            int interval = difficultyManager.getCheckInterval(
                EventDifficultyManager.EventType.HungerDropEvent
            );

            if (ticks < interval) continue;
            TickCounter.put(uuid, 0);

            double chance = difficultyManager.getSpawnChance(
                EventDifficultyManager.EventType.HungerDropEvent
            );

            if (Math.random() > chance) continue;

            int current = player.m_36324_().m_38702_();
            // Levels of 0 or 1 are skipped, so the drop never goes below 0; a level of 2 goes to
            // 0.
            if (current <= 1) continue;

            SavedFood.put(uuid, current);
            player.m_36324_().m_38705_(current - 2);
            // Counted down once per tick by the branch above, so the restore lands 10 ticks later.
            RestoreTimer.put(uuid, 10);
        }
    }
}
