// Stand-in for Minecraft (not the real game): the settings being edited on the Create World screen (here only the name).
package net.minecraft.client.gui.screens.worldselection;

public class WorldCreationUiState {
    private String name = "New World";

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
