/*
 * Asks a confirmation question before a world is created. The only button with a handler records
 * the world id through ConsequencesScreenTracker and then runs the onCreateWorld callback. Escape
 * is refused, and closing by other means returns to the screen this one was opened from.
 */
package com.example.examplemod.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConsequencesScreen extends Screen {

    private final Screen previousScreen;
    private final String worldId;
    private final Runnable onCreateWorld;
    private MultiLineLabel message = MultiLineLabel.f_94331_;

    public ConsequencesScreen(Screen previousScreen, String worldId, Runnable onCreateWorld) {
        super(Component.m_237113_("Consequences"));
        this.previousScreen = previousScreen;
        this.worldId = worldId;
        this.onCreateWorld = onCreateWorld;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.message = MultiLineLabel.m_94341_(this.f_96547_,
                Component.m_237113_("Do you understand the consequences?"), this.f_96543_ - 50);

        int buttonWidth = 200;
        int buttonHeight = 20;
        int buttonX = (this.f_96543_ - buttonWidth) / 2;
        // Each wrapped line takes 9 + 2 = 11 pixels: a two-line message gives 22, so the first
        // button sits at 70 + 22 + 20 = 112 and the No button at 137, below the message drawn from
        // y 70.
        int messageHeight = this.message.m_5770_() * (9 + 2);
        int startY = 70 + messageHeight + 20;

        this.m_142416_(Button.m_253074_(Component.m_237113_("..."), btn -> {
            // The world is marked before the callback runs, so the record exists even if the
            // callback moves to another screen.
            ConsequencesScreenTracker.markShown(worldId);
            onCreateWorld.run();
        }).m_252987_(buttonX, startY, buttonWidth, buttonHeight).m_253136_());

        // The No button's handler is empty, and its f_93623_ field is set to false right after it
        // is added.
        Button noButton = this.m_142416_(Button.m_253074_(Component.m_237113_("No"), btn -> {
        }).m_252987_(buttonX, startY + 25, buttonWidth, buttonHeight).m_253136_());
        noButton.f_93623_ = false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        this.message.m_6276_(graphics, this.f_96543_ / 2, 70);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(previousScreen);
    }

    @Override
    public boolean m_6913_() {
        return false; // Prevent closing without choice
    }
}
