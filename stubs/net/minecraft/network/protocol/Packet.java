// Stand-in for Minecraft (not the real game): a message sent to a packet listener.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
