// Stand-in for Minecraft (not the real game): something the narrator can read.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
