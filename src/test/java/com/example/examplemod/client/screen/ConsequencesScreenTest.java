/*
 * Drives the create-world flow on a client. Pressing Create on a new name opens ConsequencesScreen
 * instead of creating. Its No button does nothing when pressed, and keyEscape returns false.
 * Closing it goes back to the create screen, and pressing "..." on the prompt creates the world. A
 * second create under the same name then skips the prompt.
 */
package com.example.examplemod.client.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ConsequencesScreenTest {

    /**
     * Matches the message exactly, and orElseThrow fails the test if no button matches.
     */
    private static Button button(Screen screen, Component message) {
        return (Button) screen.widgets().stream()
                .filter(w -> w instanceof Button b && b.m_6035_().equals(message)).findFirst().orElseThrow();
    }

    /**
     * The name is set after the screen is shown; the tracker reads it only when Create is pressed,
     * so setting it late still counts.
     */
    private static CreateWorldScreen openCreateWorld(Minecraft mc, String name) {
        CreateWorldScreen screen = new CreateWorldScreen(null);
        mc.m_91152_(screen);
        screen.getUiState().setName(name);
        return screen;
    }

    @Test
    void createWorldAsksOnceThenCreatesAtOnce() {
        ModLoader.load(true);
        Minecraft mc = Minecraft.start(null, "Player");
        Component create = Component.m_237115_("selectWorld.create");
        CreateWorldScreen createWorld = openCreateWorld(mc, "Dark");
        button(createWorld, create).m_5691_();
        ConsequencesScreen asking = assertInstanceOf(ConsequencesScreen.class, mc.f_91080_);
        // Nothing is created while the prompt is showing.
        assertEquals(List.of(), CreateWorldScreen.createdWorlds);

        Button no = button(asking, Component.m_237113_("No"));
        assertFalse(no.f_93623_);
        // Pressing No leaves the prompt in place and creates nothing.
        no.m_5691_();
        assertFalse(asking.keyEscape());
        assertSame(asking, mc.f_91080_);
        assertEquals(List.of(), CreateWorldScreen.createdWorlds);
        asking.m_7379_(); // back to the screen it came from
        assertSame(createWorld, mc.f_91080_);

        // The prompt comes up again because nothing was confirmed the first time; "..." is the
        // button that goes on to create.
        button(createWorld, create).m_5691_();
        button(mc.f_91080_, Component.m_237113_("...")).m_5691_();
        assertEquals(List.of("Dark"), CreateWorldScreen.createdWorlds);

        // a name already shown creates at once
        button(openCreateWorld(mc, "Dark"), create).m_5691_();
        // No screen is left open after the direct create, and the list now holds the name twice,
        // once per creation.
        assertNull(mc.f_91080_);
        assertEquals(List.of("Dark", "Dark"), CreateWorldScreen.createdWorlds);
    }
}
