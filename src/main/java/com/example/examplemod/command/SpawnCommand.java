package com.example.examplemod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SpawnCommand {

    private static final Set<String> VALID_ENTITIES = Set.of(
            "watcher",
            "cave_hunter",
            "inventory_entity",
            "mimic_player"
    );

    private static final SuggestionProvider<CommandSourceStack> ENTITY_SUGGESTIONS =
            (ctx, builder) -> {
                VALID_ENTITIES.forEach(builder::suggest);
                return builder.buildFuture();
            };

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("spawn")
                .requires(source -> true)
                .then(Commands.m_82129_("entity", StringArgumentType.word())
                    .suggests(ENTITY_SUGGESTIONS)
                    .executes(ctx -> {
                        String name = StringArgumentType.getString(ctx, "entity");
                        Vec3 pos    = ctx.getSource().m_81371_();
                        float yRot  = ctx.getSource().m_81376_().f_82471_;
                        float xRot  = ctx.getSource().m_81376_().f_82470_;
                        return spawnEntity(ctx.getSource(), name, pos, yRot, xRot);
                    })
                    .then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
                        .executes(ctx -> {
                            String name = StringArgumentType.getString(ctx, "entity");
                            Vec3 pos    = Vec3Argument.m_120844_(ctx, "pos");
                            float yRot  = ctx.getSource().m_81376_().f_82471_;
                            float xRot  = ctx.getSource().m_81376_().f_82470_;
                            return spawnEntity(ctx.getSource(), name, pos, yRot, xRot);
                        })
                    )
                )
        );
    }

    // Spawning is disabled; always reports a failure.
    private static int spawnEntity(CommandSourceStack source, String name, Vec3 pos, float yRot, float xRot) {
        source.m_81352_(Component.m_237113_("§cThis command is not available in this version."));
        return 0;
    }

    private static Component spawnedMessage(String name, Vec3 pos) {
        return Component.m_237113_("§aSpawned §e" + name + "§a at §7(" +
                String.format("%.1f", pos.f_82479_) + ", " +
                String.format("%.1f", pos.f_82480_) + ", " +
                String.format("%.1f", pos.f_82481_) + "§7)");
    }
}
