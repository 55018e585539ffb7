/*
 * Loads the mod on the server side and checks what ended up in the registries: exactly seven
 * watch_jar entity ids, the house structure and its piece, the legacy18 codec, and attributes for
 * the four mob types. It then ticks a fresh server five times and expects the overworld's
 * EventDifficultyManager playtime to go up by one per tick.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.event.EventDifficultyManager;
import com.example.examplemod.worldgen.chunk.Legacy18ChunkGenerator;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class WatchJarStartTest {

    @Test
    void loadingRegistersEverythingAndTicksDifficulty() {
        ModLoader.load(false);
        assertTrue(ModLoader.mods().get(0) instanceof watch_jar);

        Set<String> entities = BuiltInRegistries.keys(Registries.f_256939_).stream()
                .map(ResourceLocation::toString).collect(Collectors.toSet());
        // Set equality makes this an exact match: one extra or one missing entity id fails, and
        // order does not matter.
        assertEquals(Set.of("watch_jar:cave_hunter", "watch_jar:tall_watcher", "watch_jar:static_display",
                "watch_jar:mimic_player", "watch_jar:inventory_entity", "watch_jar:echo", "watch_jar:sitter"), entities);
        assertTrue(BuiltInRegistries.keys(Registries.f_256938_).contains(new ResourceLocation("watch_jar:house")));
        assertTrue(BuiltInRegistries.keys(Registries.f_256786_).contains(new ResourceLocation("watch_jar:house_piece")));
        // assertSame requires the registry to hold the very CODEC instance, not an equal copy.
        assertSame(Legacy18ChunkGenerator.CODEC,
                BuiltInRegistries.get(Registries.f_256783_, new ResourceLocation("watch_jar:legacy18")));

        // Only these four are checked, because echo, inventory entity and sitter extend plain
        // Entity and carry no attribute set.
        for (var type : Set.of(ModEntities.CAVE_HUNTER, ModEntities.TALL_WATCHER, ModEntities.STATIC_DISPLAY, ModEntities.MIMIC_PLAYER)) {
            assertTrue(DefaultAttributes.m_22301_(type.get()), type.getId().toString());
        }

        MinecraftServer server = new MinecraftServer();
        EventDifficultyManager manager = EventDifficultyManager.get(server.m_129783_());
        // On a fresh server, playtime after the i-th tick is exactly i, for example 3 after three
        // ticks, so a skipped or doubled count fails.
        for (int i = 1; i <= 5; i++) {
            server.tick();
            assertEquals(i, manager.getTotalPlaytime());
        }
    }
}
