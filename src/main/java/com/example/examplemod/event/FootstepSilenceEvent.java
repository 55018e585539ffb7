/*
 * Client-only tick handler that at random intervals sets the player-sound volume option to zero
 * for a few seconds and then puts the saved value back. getSoundOption reaches the per-source
 * volume map inside Options by reflection. Static fields hold the pacing counter, whether the
 * silence is active, its remaining ticks and the volume to restore. The interval and chance come
 * from EventDifficultyManager when the client hosts its own server, and otherwise default to 7200
 * ticks and 0.04.
 */
package com.example.examplemod.event;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FootstepSilenceEvent {

    private static int TickCounter = 0;
    private static boolean EventActive = false;
    private static int EventDuration = 0;
    private static float OriginalVolume = 1.0f;

    @SuppressWarnings("unchecked")
    private static OptionInstance<Double> getSoundOption(Options options, SoundSource source) {
        // Any reflection failure returns null, so callers skip the volume change but still save
        // options and track state.
        try {
            Field field = Options.class.getDeclaredField("soundSourceVolumes");
            field.setAccessible(true);
            Map<SoundSource, OptionInstance<Double>> map =
                (Map<SoundSource, OptionInstance<Double>>) field.get(options);
            return map.get(source);
        } catch (Exception e) { return null; }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // While active, each tick only counts down and returns, so no new silence starts before
        // the volume is restored.
        if (EventActive) {
            EventDuration--;
            if (EventDuration <= 0) {
                OptionInstance<Double> opt = getSoundOption(mc.f_91066_, SoundSource.PLAYERS);
                if (opt != null) opt.m_231514_((double) OriginalVolume);
                mc.f_91066_.m_92169_();
                EventActive = false;
            }
            return;
        }

        // Defaults used when the difficulty manager cannot be read.
        int checkInterval = 7200;
        double spawnChance = 0.04;
        try {
            // Only a client hosting its own server can read the overworld's difficulty manager;
            // any exception leaves the defaults.
            if (mc.m_91091_()) {
                ServerLevel overworld = mc.m_91092_().m_129880_(ServerLevel.f_46428_);
                if (overworld != null) {
                    EventDifficultyManager dm = EventDifficultyManager.get(overworld);
                    checkInterval = dm.getCheckInterval(EventDifficultyManager.EventType.FootstepSilenceEvent);
                    spawnChance = dm.getSpawnChance(EventDifficultyManager.EventType.FootstepSilenceEvent);
                }
            }
        } catch (Exception e) { }

        // The counter is static, so it keeps counting across worlds within one client session.
        TickCounter++;
        if (TickCounter < checkInterval) return;
        TickCounter = 0;
        // With the default chance of 0.04, about one roll in 25 starts a silence.
        if (Math.random() > spawnChance) return;

        // Saved before zeroing, so the restore at the end of the silence brings back the player's
        // own setting.
        OriginalVolume = mc.f_91066_.m_92147_(SoundSource.PLAYERS);
        OptionInstance<Double> opt = getSoundOption(mc.f_91066_, SoundSource.PLAYERS);
        if (opt != null) opt.m_231514_(0.0);
        mc.f_91066_.m_92169_();
        EventActive = true;
        // The silence lasts 60 to 159 ticks.
        EventDuration = 60 + (int)(Math.random() * 100);
    }
}
