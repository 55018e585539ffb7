// Stand-in for Minecraft (not the real game): a font where every character is 6 pixels wide and lines are 9 high.
package net.minecraft.client.gui;

public class Font {
    public static final int CHAR_WIDTH = 6, LINE_HEIGHT = 9;

    public int width(String text) { return text.length() * CHAR_WIDTH; }
}
