/*
 * Starts one client with an integrated server for the whole class and checks what is drawn for the
 * mod's entities. It covers the tall watcher's texture, part order and scale, the static display's
 * model and texture chosen by kind, an explicit texture path, and the mimic player's skin, taken
 * from the tab list or falling back to Steve. Every render also checks that each pose pushed is
 * popped again.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.StaticDisplayEntity;
import com.example.examplemod.entity.TallWatcherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityRenderersTest {
    private static final String STEVE = "minecraft:textures/entity/player/wide/steve.png";
    private static Minecraft mc;

    @BeforeAll
    static void start() {
        ModLoader.load(true);
        mc = Minecraft.start(new IntegratedServer(), "Player");
    }

    private static MultiBufferSource.Recorder render(Entity entity) {
        PoseStack poseStack = new PoseStack();
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        // Renders at partial tick 0 into a recorder that keeps each buffer's texture, parts and
        // poses for the assertions.
        mc.m_91290_().render(entity, 0f, poseStack, buffers, 15728880);
        assertEquals(0, poseStack.depth(), "every pushed pose is popped");
        return buffers;
    }

    private static StaticDisplayEntity display(String kind) {
        // A new display for every call, so a kind or texture set in one check never carries into
        // another.
        StaticDisplayEntity display = ModEntities.STATIC_DISPLAY.get().m_20615_(mc.f_91073_);
        display.setEntityKind(kind);
        return display;
    }

    @Test
    void tallWatcherIsDrawnNarrowedAndStretchedInItsSkin() {
        TallWatcherEntity watcher = ModEntities.TALL_WATCHER.get().m_20615_(mc.f_91073_);
        assertInstanceOf(TallWatcherRenderer.class, mc.m_91290_().getRenderer(watcher));

        // The whole model goes into one buffer bound to the watcher skin.
        MultiBufferSource.Buffer buffer = render(watcher).buffers().get(0);
        assertEquals("watch_jar:textures/entity/watcherskin.png", buffer.texture().toString());
        assertEquals(List.of("head", "body", "right_arm", "left_arm", "right_leg", "left_leg"), buffer.parts());
        // Index 1 is the body, the second part drawn, and its pose carries the renderer's scale.
        // Absolute values are compared so a sign flip does not fail the check. The y factor is 2.5
        // times the x and z factor (2.220 / 0.888).
        PoseStack.Entry pose = buffer.drawn().get(1).pose();
        assertEquals(0.888f, Math.abs(pose.sx()), 1e-5);
        assertEquals(2.220f, Math.abs(pose.sy()), 1e-5);
        assertEquals(0.888f, Math.abs(pose.sz()), 1e-5);
    }

    @Test
    void staticDisplayIsDrawnByItsKind() {
        // getRenderer shows which renderer class is used; the texture checks that follow show what
        // the kind selects.
        assertInstanceOf(StaticDisplayRenderer.class, mc.m_91290_().getRenderer(display("watcher")));
        assertEquals("watch_jar:textures/entity/cavehunter.png", render(display("cave_hunter")).textures().get(0).toString());

        MultiBufferSource.Buffer watcher = render(display("watcher")).buffers().get(0);
        assertEquals("watch_jar:textures/entity/watcherskin.png", watcher.texture().toString());
        PoseStack.Entry head = watcher.drawn().get(0).pose(), leg = watcher.drawn().get(4).pose();
        // Bottom of the leg cube is ty plus sy times 12/16. For it to be 0 with sy = 2.22, ty must
        // be about -1.665.
        assertEquals(0, leg.ty() + leg.sy() * 12 / 16f, 0.01, "feet at the entity's position");
        // Top of the head is 2 while the feet are at 0, so the figure stands 2 blocks tall.
        assertEquals(2, head.ty() + head.sy() * -8 / 16f, 0.01, "top of the head");

        StaticDisplayEntity other = display("inventory_entity");
        // An explicit texture path replaces the texture the kind would pick.
        other.setTexturePath("watch_jar:textures/entity/inventory.png");
        assertEquals("watch_jar:textures/entity/inventory.png", render(other).textures().get(0).toString());
    }

    @Test
    void mimicPlayerWearsTheTabListSkinOrSteve() throws InterruptedException {
        UUID listed = UUID.randomUUID();
        // A tab-list entry with a known skin, so the mimic's UUID can be resolved to it.
        mc.m_91403_().tabList.put(listed, new PlayerInfo("Alex", listed, new ResourceLocation("watch_jar", "skins/alex.png")));
        StaticDisplayEntity mimic = display("mimic_player");
        mimic.setMimicUUID(listed.toString());
        mimic.setPlayerName("Alex");
        EntityRenderer<? super StaticDisplayEntity> renderer = mc.m_91290_().getRenderer(mimic);
        assertEquals("watch_jar:skins/alex.png", render(mimic).textures().get(0).toString());
        // The name tag shows the player name set on the mimic.
        assertEquals(List.of("Alex"), renderer.nameTags);

        StaticDisplayEntity stranger = display("mimic_player");
        stranger.setMimicUUID(UUID.randomUUID().toString());
        // A UUID with no tab-list entry is drawn as Steve right away, while the lookup is still
        // running.
        assertEquals(STEVE, render(stranger).textures().get(0).toString(), "steve while the skin is fetched");
        // Gives the background lookup time to end, then runs queued client tasks so its result is
        // applied before the next render.
        Thread.sleep(500);
        mc.runTasks();
        assertEquals(STEVE, render(stranger).textures().get(0).toString(), "steve once the fetch failed");
        // The failed lookup left nothing registered, so Steve is the built-in texture and not a
        // downloaded one.
        assertTrue(mc.m_91097_().registered.isEmpty());
    }
}
