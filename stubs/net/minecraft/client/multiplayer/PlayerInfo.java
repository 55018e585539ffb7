// Stand-in for Minecraft (not the real game): a tab-list entry with the player's skin.
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final String name;
    private final UUID id;
    private final ResourceLocation skin;

    public PlayerInfo(String name, UUID id, ResourceLocation skin) {
        this.name = name;
        this.id = id;
        this.skin = skin;
    }

    public ResourceLocation m_105337_() { return skin; }
    public String name() { return name; }
    public UUID id() { return id; }
}
