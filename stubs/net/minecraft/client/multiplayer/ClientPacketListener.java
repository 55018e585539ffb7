// Stand-in for Minecraft (not the real game): the client's connection, here only its tab list.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    /** Host: the tab list by player UUID. */
    public final Map<UUID, PlayerInfo> tabList = new LinkedHashMap<>();

    public PlayerInfo m_104949_(UUID id) { return tabList.get(id); }
}
