// Stand-in for Minecraft (not the real game): a drawing target that writes down what is drawn, one line per call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void record(String what) { drawn.add(what); }
}
