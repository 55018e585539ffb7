// Stand-in for Minecraft (not the real game): the client, with its level, player, options, screen, task queue and the host's input and fog steps.
package net.minecraft.client;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    public static final int WIDTH = 854, HEIGHT = 480;
    /** Terrain fog for the default render distance of 12 chunks (192 blocks). */
    public static final float FOG_NEAR = 172.8f, FOG_FAR = 192f;

    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Options f_91066_ = new Options();
    public Screen f_91080_;

    private final IntegratedServer server;
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ClientPacketListener connection = new ClientPacketListener();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** What the use key did: whether the use went through and whether the hand swings. */
    public record ClickResult(boolean used, boolean swingHand) { }

    /** A client in the overworld of the given server (null: no integrated server), without a player yet. */
    public Minecraft(IntegratedServer server) {
        this.server = server;
        this.f_91073_ = new ClientLevel(Level.f_46428_);
    }

    /** Makes a client, makes it the instance, and joins with a player of that name unless the name is null. */
    public static Minecraft start(IntegratedServer server, String playerName) {
        Minecraft mc = new Minecraft(server);
        setInstance(mc);
        if (playerName != null) mc.join(playerName);
        return mc;
    }

    public static Minecraft m_91087_() { return instance; }
    public static void setInstance(Minecraft mc) { instance = mc; }

    /** The local player enters the client level and the tab list (with the default skin for its UUID). */
    public LocalPlayer join(String name) {
        f_91074_ = new LocalPlayer(f_91073_, name);
        UUID id = f_91074_.m_20148_();
        String skin = (id.hashCode() & 1) == 1 ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png";
        connection.tabList.put(id, new PlayerInfo(name, id, new ResourceLocation("minecraft", skin)));
        return f_91074_;
    }

    public boolean m_91091_() { return server != null; }
    public IntegratedServer m_91092_() { return server; }
    public TextureManager m_91097_() { return textureManager; }
    public SoundManager m_91106_() { return soundManager; }
    public ClientPacketListener m_91403_() { return connection; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen, screen.widgets()));
        }
    }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    /** One client tick: queued tasks, then ClientTickEvent START and END. */
    public void tick() {
        runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One fog step for a camera on the player; the returned event holds the distances and whether it was canceled. */
    public ViewportEvent.RenderFog renderFog() {
        if (f_91074_ == null) throw new IllegalStateException("No player to put the camera on");
        ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(new Camera(f_91074_), 0f, FOG_NEAR, FOG_FAR);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** The use-item key, main hand. */
    public ClickResult rightClick() {
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(1, InteractionHand.MAIN_HAND);
        boolean canceled = MinecraftForge.EVENT_BUS.post(event);
        return new ClickResult(!canceled, event.shouldSwingHand());
    }
}
