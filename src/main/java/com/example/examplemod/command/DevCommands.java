/*
 * Adds two commands, /creative and /survival, when Forge fires its command registration event.
 * Each sets the running player's game mode and replies with a chat message. Both are gated by
 * DEV_COMMANDS_ENABLED and a source check of m_6761_(2).
 */
package com.example.examplemod.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DevCommands {

    /**
     * Both requires predicates read this constant, so setting it to false hides both commands from
     * every source.
     */
    private static final boolean DEV_COMMANDS_ENABLED = true;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerCommands(event.getDispatcher());
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {

        // /creative — switch the command source to Creative
        dispatcher.register(Commands.m_82127_("creative")
                .requires(source -> DEV_COMMANDS_ENABLED && source.m_6761_(2))
                .executes(ctx -> {
                    // The player returned by m_81375_ is the one whose mode changes; returning 1
                    // reports one success to Brigadier.
                    ServerPlayer player = ctx.getSource().m_81375_();
                    player.m_143403_(GameType.CREATIVE);
                    player.m_213846_(Component.m_237113_("[Dev] Switched to Creative mode."));
                    return 1;
                }));

        // /survival — switch the command source to Survival
        dispatcher.register(Commands.m_82127_("survival")
                .requires(source -> DEV_COMMANDS_ENABLED && source.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    player.m_143403_(GameType.SURVIVAL);
                    player.m_213846_(Component.m_237113_("[Dev] Switched to Survival mode."));
                    return 1;
                }));
    }
}
