// Stand-in for Minecraft (not the real game): a server with an overworld and a nether, players, commands, ticks and saved data.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final DimensionDataStorage dataStorage;
    /** The operators' UUIDs: their commands run at permission level 4, everyone else's at 0. */
    public final Set<UUID> operators = new HashSet<>();

    public MinecraftServer() {
        this(Map.of());
    }

    /** Starts a server whose overworld loads the saved data a previous server returned from saveData(). */
    public MinecraftServer(Map<String, CompoundTag> savedData) {
        this.dataStorage = new DimensionDataStorage(savedData);
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, dataStorage));
        // The nether's saved data starts empty on every start and saveData leaves it out, while
        // the game saves each dimension's data.
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_, new DimensionDataStorage(Map.of())));
        ServerLifecycleHooks.setCurrentServer(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public PlayerList m_6846_() { return playerList; }
    public CommandDispatcher<CommandSourceStack> getCommands() { return commands; }

    public void tick() {
        // Only the start and end tick events are posted; no level, entity or chunk is ticked as in
        // the game's server tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }

    /** A player logs in to the overworld at its origin. */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, m_129783_(), name);
        m_129783_().m_6907_().add(player);
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public int runCommand(ServerPlayer player, String line) throws CommandSyntaxException {
        return commands.execute(line.startsWith("/") ? line.substring(1) : line, player.m_20203_());
    }

    public Map<String, CompoundTag> saveData() { return dataStorage.save(); }
}
