/*
 * Keeps an in-memory set of world names and, whenever a CreateWorldScreen finishes initialising,
 * replaces its create button with one that checks that set at click time. A name not in the set
 * opens ConsequencesScreen, which is handed the original button's press as its callback. A name in
 * the set presses the original button directly. Nothing in this class calls markShown, so the set
 * grows only when other code calls it.
 */
package com.example.examplemod.client.screen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Puts a ConsequencesScreen in front of Create New World, once per world name.
 */
@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ConsequencesScreenTracker {

    /**
     * Keyed by the name typed on the create screen, so two worlds given the same name share one
     * entry. Nothing removes entries, and the set lasts only as long as the client process.
     */
    private static final Set<String> ShownWorlds = new HashSet<>();

    public static void markShown(String worldId) {
        ShownWorlds.add(worldId);
    }

    public static boolean wasShown(String worldId) {
        return ShownWorlds.contains(worldId);
    }

    /**
     * Swaps the Create World screen's create button for one that opens the ConsequencesScreen
     * first; the original button's action becomes the screen's onCreateWorld.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Other screens are left alone. The pattern binding gives the lambda below the screen to
        // read the name from.
        if (!(event.getScreen() instanceof CreateWorldScreen screen)) return;

        // Loops over a copy because removeListener and addListener change the event's list during
        // the loop.
        for (GuiEventListener listener : List.copyOf(event.getListenersList())) {
            // Matches the button by its translatable message, so a button with any other text is
            // not replaced.
            if (!(listener instanceof Button create)
                    || !Component.m_237115_("selectWorld.create").equals(create.m_6035_())) continue;

            event.removeListener(create);
            // The replacement reuses the original's label.
            event.addListener(Button.m_253074_(create.m_6035_(), btn -> {
                // The name is read when the button is clicked, not at init, so a name typed or set
                // after the screen opened is the one checked.
                String worldId = screen.getUiState().getName();
                if (wasShown(worldId)) {
                    create.m_5691_();
                } else {
                    // create::m_5691_ keeps the removed original button reachable, so confirming
                    // later still runs the game's own create action.
                    Minecraft.m_91087_().m_91152_(new ConsequencesScreen(screen, worldId, create::m_5691_));
                }
            }).m_252987_(create.m_252754_(), create.m_252907_(), create.m_5711_(), create.m_93694_()).m_253136_());
        }
    }
}
