// Stand-in for Minecraft (not the real game): a player on the server, with the actions that post Forge events.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    public final List<Level.PlayedSound> notifySounds = new ArrayList<>();
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public GameType gameMode() { return gameMode; }

    public boolean m_143403_(GameType gameMode) {
        if (this.gameMode == gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }

    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override public void m_213846_(Component message) { messages.add(message); }

    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records the sound instead of sending it to the client as the game does.
        notifySounds.add(new Level.PlayedSound(m_20183_(), sound, source, volume, pitch));
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()), (ServerLevel) m_9236_(),
                server.operators.contains(uuid) ? 4 : 0);
    }

    /** Opens the chest at pos: its menu becomes the open container. */
    public ChestMenu openChest(BlockPos pos) {
        ChestMenu menu = new ChestMenu((Container) m_9236_().m_7702_(pos));
        this.f_36096_ = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        return menu;
    }

    public void closeContainer() {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, f_36096_));
        // Unlike the game, the closed menu's removed hook is not called before falling back to the
        // inventory menu.
        this.f_36096_ = f_36095_;
    }

    /** Breaks the block at pos unless a listener cancels the break; true if it was removed. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(m_9236_(), pos, state, this))) return false;
        // Sets air with flag 3 only: no drops, tool damage or game-mode checks as in the game's
        // block breaking.
        return m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
