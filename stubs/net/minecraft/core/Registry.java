// Stand-in for Minecraft (not the real game): a registry, used only as a type.
package net.minecraft.core;

public interface Registry<T> {
}
