// Stand-in for Minecraft (not the real game): the server running inside the client for a single-player world.
package net.minecraft.client.server;

import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer() {
        super();
    }

    public IntegratedServer(Map<String, CompoundTag> savedData) {
        super(savedData);
    }
}
