// Stand-in for Minecraft (not the real game): a screen with a title, a size and a list of widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Host: what vanilla does when a screen opens or resizes. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = new Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() { }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Host: the screen's widgets, live (Forge's ScreenEvent.Init changes it). */
    public List<GuiEventListener> widgets() { return widgets; }

    @Override
    public List<? extends GuiEventListener> m_6702_() { return widgets; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener widget : widgets) {
            if (widget instanceof Renderable renderable) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    public void m_280273_(GuiGraphics graphics) { graphics.record("background"); }

    public void m_7379_() { f_96541_.m_91152_(null); }

    public boolean m_6913_() { return true; }

    /** Host: the Escape key; closes the screen only if it allows it. */
    public boolean keyEscape() {
        if (!m_6913_()) return false;
        m_7379_();
        return true;
    }
}
