// Stand-in for Minecraft (not the real game): starts the host with the mod, a server with one player and a client, driven from standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/**
 * Unlike the game's client entry point, which parses its launch arguments and opens a window, this
 * one ignores its arguments and instead runs slash commands and tick counts read from standard
 * input, printing what the player received after each step.
 */
public class Main {
    private static int messages, sounds, clientSounds, localSounds;
    private static Object gameMode;
    private static float health;
    private static int food;

    /** Lines: "/command" runs as the player, "tick N" advances N server and client ticks. */
    public static void main(String[] args) throws Exception {
        ModLoader.load(true);
        IntegratedServer server = new IntegratedServer();
        ServerPlayer player = server.addPlayer("Player");
        server.operators.add(player.m_20148_()); // the single-player owner, with cheats allowed
        Minecraft mc = Minecraft.start(server, "Player");
        report(player, mc);
        System.out.println("Started: type /command or tick N");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) {
                try {
                    server.runCommand(player, line);
                } catch (CommandSyntaxException e) {
                    System.out.println("[error] " + e.getMessage());
                }
                report(player, mc);
            } else if (line.matches("tick(\\s+\\d{1,9})?")) {
                int n = line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    mc.tick();
                    report(player, mc);
                }
            } else if (!line.isEmpty()) {
                System.out.println("[error] unknown input: " + line);
            }
        }
    }

    /** Prints what the player received since the last call. */
    private static void report(ServerPlayer player, Minecraft mc) {
        while (messages < player.messages.size()) System.out.println("[chat] " + player.messages.get(messages++).getString());
        if (gameMode != null && gameMode != player.gameMode()) System.out.println("[game mode] " + player.gameMode());
        if (gameMode != null && player.m_21223_() < health) System.out.println("[damage] health " + player.m_21223_());
        if (gameMode != null && player.m_36324_().m_38702_() != food) System.out.println("[food] " + player.m_36324_().m_38702_());
        while (sounds < player.notifySounds.size()) System.out.println("[sound] " + player.notifySounds.get(sounds++).sound());
        while (clientSounds < mc.m_91106_().played.size()) System.out.println("[sound] " + mc.m_91106_().played.get(clientSounds++).getLocation());
        while (localSounds < mc.f_91073_.sounds.size()) System.out.println("[sound] " + mc.f_91073_.sounds.get(localSounds++).sound());
        gameMode = player.gameMode();
        health = player.m_21223_();
        food = player.m_36324_().m_38702_();
    }
}
