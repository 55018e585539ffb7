// Stand-in for Minecraft (not the real game): a player as the client sees it; it enters the client level's player list.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
        level.m_6907_().add(this);
    }
}
