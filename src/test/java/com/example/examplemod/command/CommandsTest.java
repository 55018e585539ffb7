/*
 * Runs the mod's commands against a new server for each test, with an operator player placed at
 * (3.5, 70, -2.5) facing 90 and 15. /creative and /survival switch the game mode for operators,
 * reply with a message, and throw for others. /spawn puts a StaticDisplayEntity of a named kind at
 * the player or at given block coordinates. An unknown kind or a missing coordinate spawns
 * nothing.
 */
package com.example.examplemod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.StaticDisplayEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        ModLoader.load(false);
        server = new MinecraftServer();
        player = server.addPlayer("Steve");
        // Only this player is an operator, which the guest check in the first test relies on.
        server.operators.add(player.m_20148_());
        // These coordinates and the two angles are what /spawn copies onto the display when no
        // position is given.
        player.m_7678_(3.5, 70, -2.5, 90f, 15f);
    }

    private String lastMessage() {
        // Only the newest chat line is checked.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void creativeAndSurvivalSwitchTheGameMode() throws CommandSyntaxException {
        // A return of 1 means the command ran once successfully.
        assertEquals(1, server.runCommand(player, "/creative"));
        assertEquals(GameType.CREATIVE, player.gameMode());
        assertEquals("[Dev] Switched to Creative mode.", lastMessage());

        assertEquals(1, server.runCommand(player, "/survival"));
        assertEquals(GameType.SURVIVAL, player.gameMode());
        assertEquals("[Dev] Switched to Survival mode.", lastMessage());

        ServerPlayer guest = server.addPlayer("Alex"); // not an operator
        // A non-operator gets an exception instead of a mode change, and stays in survival.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand(guest, "/creative"));
        assertEquals(GameType.SURVIVAL, guest.gameMode());
    }

    @Test
    void spawnPlacesADisplayAtThePlayerOrTheGivenPosition() throws CommandSyntaxException {
        assertEquals(1, server.runCommand(player, "/spawn watcher"));
        // Entities are kept in spawn order, so index 0 is the first spawn.
        StaticDisplayEntity watcher = (StaticDisplayEntity) server.m_129783_().entities.get(0);
        assertEquals("watcher", watcher.getEntityKind());
        assertEquals("(3.5, 70.0, -2.5)", watcher.m_20182_().toString());
        assertEquals(90f, watcher.m_146908_());
        assertEquals(15f, watcher.m_146909_());
        assertEquals("§aSpawned §ewatcher§a at §7(3.5, 70.0, -2.5§7)", lastMessage());

        // Block coordinates 10 64 -5 become (10.5, 64.0, -4.5): x and z move to the block's
        // centre, and y stays at 64.0.
        assertEquals(1, server.runCommand(player, "/spawn mimic_player 10 64 -5"));
        StaticDisplayEntity mimic = (StaticDisplayEntity) server.m_129783_().entities.get(1);
        assertEquals("(10.5, 64.0, -4.5)", mimic.m_20182_().toString());
        // A mimic_player spawn copies the issuing player's UUID and name.
        assertEquals(player.m_20149_(), mimic.getMimicUUID());
        assertEquals("Steve", mimic.getPlayerName());

        // The texture path is set after spawning; writing the entity to a tag and reading it into
        // a new one checks that all four fields come back.
        mimic.setTexturePath("watch_jar:textures/entity/mimic.png"); // saved with the world, then loaded back
        StaticDisplayEntity loaded = ModEntities.STATIC_DISPLAY.get().m_20615_(server.m_129783_());
        loaded.m_20258_(mimic.m_20240_(new CompoundTag()));
        assertEquals(List.of("watch_jar:textures/entity/mimic.png", "Steve", "mimic_player", player.m_20149_()),
                List.of(loaded.getTexturePath(), loaded.getPlayerName(), loaded.getEntityKind(), loaded.getMimicUUID()));

        List<String> names = server.getCommands().getCompletionSuggestions(server.getCommands().parse("spawn ", player.m_20203_()))
                .join().getList().stream().map(Suggestion::getText).toList();
        // Exact list equality: four kinds are offered, in this order.
        assertEquals(List.of("cave_hunter", "inventory_entity", "mimic_player", "watcher"), names);
    }

    @Test
    void unknownNamesAndBadPositionsSpawnNothing() throws CommandSyntaxException {
        // An unknown kind returns 0 instead of throwing, and the reply names the kind.
        assertEquals(0, server.runCommand(player, "/spawn dragon"));
        assertTrue(lastMessage().contains("dragon"));
        // Two coordinates instead of three fails to parse and throws.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand(player, "/spawn watcher 1 2"));
        // Neither failure left an entity in the world.
        assertTrue(server.m_129783_().entities.isEmpty());
    }
}
