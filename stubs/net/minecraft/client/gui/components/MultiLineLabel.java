// Stand-in for Minecraft (not the real game): text wrapped into lines no wider than a maximum width.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.FormattedText;

public interface MultiLineLabel {
    MultiLineLabel f_94331_ = new Lines(List.of());

    static MultiLineLabel m_94341_(Font font, FormattedText text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && font.width(joined) > maxWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = joined;
                }
            }
            lines.add(line);
        }
        return new Lines(lines);
    }

    int m_5770_();

    int m_6276_(GuiGraphics graphics, int x, int y);

    List<String> lines();

    /** The stand-in's label: the wrapped lines; rendering writes each line, centred on x, to the graphics record. */
    record Lines(List<String> lines) implements MultiLineLabel {
        @Override public int m_5770_() { return lines.size(); }

        @Override
        public int m_6276_(GuiGraphics graphics, int x, int y) {
            for (String line : lines) {
                graphics.record("centered " + x + "," + y + " " + line);
                y += Font.LINE_HEIGHT;
            }
            return y;
        }
    }
}
