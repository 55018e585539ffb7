// Stand-in for Forge (not the real loader): events about screens.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.List;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() { return screen; }

    /** A screen was initialised; listeners may add or remove its widgets. */
    public abstract static class Init extends ScreenEvent {
        private final List<GuiEventListener> listeners;

        protected Init(Screen screen, List<GuiEventListener> listeners) {
            super(screen);
            this.listeners = listeners;
        }

        public List<GuiEventListener> getListenersList() { return Collections.unmodifiableList(listeners); }
        public void addListener(GuiEventListener listener) { listeners.add(listener); }
        public void removeListener(GuiEventListener listener) { listeners.remove(listener); }

        public static class Post extends Init {
            /** listeners is the screen's live widget list. */
            public Post(Screen screen, List<GuiEventListener> listeners) {
                super(screen, listeners);
            }
        }
    }
}
