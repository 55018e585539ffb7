// Stand-in for Minecraft (not the real game): the player this client controls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override public boolean m_7500_() { return false; }
    @Override public boolean m_5833_() { return false; }
}
