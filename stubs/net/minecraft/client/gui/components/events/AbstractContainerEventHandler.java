// Stand-in for Minecraft (not the real game): a listener that holds child listeners.
package net.minecraft.client.gui.components.events;

import java.util.List;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
    public abstract List<? extends GuiEventListener> m_6702_();
}
