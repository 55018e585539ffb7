/*
 * Opens short windows during which use-item presses are cancelled on the client. onClientTick
 * counts ticks up to a check interval and rolls a chance. When the roll passes, it sets
 * DelayActive with a countdown, and onUseKey reads that flag on each interaction key event. While
 * a window is open, ticks only count it down, so the interval counter pauses until the window
 * closes.
 */
package com.example.examplemod.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DelayedRightClickEvent {

    private static int TickCounter = 0;
    private static boolean DelayActive = false;
    /**
     * Ticks left in the current window; it is only meaningful while DelayActive is true.
     */
    private static int DelayRemaining = 0;

    /**
     * Reports whether a delay window is open. onUseKey polls this.
     */
    public static boolean isDelayActive() {
        return DelayActive;
    }

    /**
     * While a delay window is open, a right-click (use item) is held back and the hand does not
     * swing.
     */
    @SubscribeEvent
    public static void onUseKey(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isUseItem() || !isDelayActive()) return;
        event.setCanceled(true);
        event.setSwingHand(false);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // The window closes on the tick its countdown reaches zero; a countdown of 10 closes it on
        // the tenth tick after opening.
        if (DelayActive) {
            DelayRemaining--;
            if (DelayRemaining <= 0) {
                DelayActive = false;
            }
            return;
        }

        // Dynamic parameters from EventDifficultyManager
        int checkInterval = 9600; // default ~8 min
        double spawnChance = 0.035;

        // Any exception while reading the manager leaves the defaults in place.
        try {
            if (mc.m_91091_()) {
                ServerLevel overworld = mc.m_91092_().m_129880_(ServerLevel.f_46428_);
                if (overworld != null) {
                    var dm = EventDifficultyManager.get(overworld);
                    checkInterval = dm.getCheckInterval(
                            EventDifficultyManager.EventType.DelayedRightClickEvent);
                    spawnChance = dm.getSpawnChance(
                            EventDifficultyManager.EventType.DelayedRightClickEvent);
                }
            }
        } catch (Exception ignored) {}

        // TickCounter only advances while no window is open, and it restarts from zero at each
        // check, whether or not the roll passes.
        TickCounter++;
        if (TickCounter < checkInterval) return;
        TickCounter = 0;

        // The window opens when the roll is at most spawnChance, so 0.035 opens one on about 3.5%
        // of checks.
        if (Math.random() > spawnChance) return;

        DelayActive = true;
        DelayRemaining = 10 + (int) (Math.random() * 30); // 10-39 ticks
    }
}
