/*
 * Registers /spawn, which places a StaticDisplayEntity of a chosen kind at the command source's
 * position or at an explicit position, facing the source's rotation. The kind is typed as a single
 * word, suggested from VALID_ENTITIES, and checked against that set before anything is created.
 * When the source is a player, their UUID and display name are stored on the entity; the
 * mimic_player kind later uses these for its skin and label. Feedback is color-coded and gives the
 * coordinates rounded to one decimal.
 */
package com.example.examplemod.command;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.StaticDisplayEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnCommand {

    /**
     * Serves as both the suggestion list and the whitelist; Set.of has no fixed iteration order,
     * so suggestions may appear in any order.
     */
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
                            // Even with an explicit position, the rotation still comes from the
                            // source.
                            float yRot  = ctx.getSource().m_81376_().f_82471_;
                            float xRot  = ctx.getSource().m_81376_().f_82470_;
                            return spawnEntity(ctx.getSource(), name, pos, yRot, xRot);
                        })
                    )
                )
        );
    }

    // Spawns a StaticDisplayEntity showing the named kind; a player's source lends it their skin and name.
    private static int spawnEntity(CommandSourceStack source, String name, Vec3 pos, float yRot, float xRot) {
        // An unknown name sends a red error and returns 0, so nothing is created or added.
        if (!VALID_ENTITIES.contains(name)) {
            source.m_81352_(Component.m_237113_("§cUnknown entity: " + name));
            return 0;
        }
        StaticDisplayEntity display = ModEntities.STATIC_DISPLAY.get().m_20615_(source.m_81372_());
        display.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
        display.m_5616_(yRot);
        display.setEntityKind(name);
        // Only a ServerPlayer source fills in the UUID and name, and it does so for every kind,
        // not just mimic_player; from other sources these keep the entity's defaults.
        if (source.m_81373_() instanceof ServerPlayer player) {
            display.setMimicUUID(player.m_20149_());
            display.setPlayerName(player.m_7755_().getString());
        }
        // The entity is fully configured before it is added to the level, so it enters the world
        // with its kind and identity already set.
        source.m_81372_().m_7967_(display);
        source.m_288197_(() -> spawnedMessage(name, pos), true);
        return 1;
    }

    private static Component spawnedMessage(String name, Vec3 pos) {
        // Each coordinate uses %.1f, e.g. (12.345, 64.0, -3.96) prints as 12.3, 64.0, -4.0; the §
        // codes switch text colors.
        return Component.m_237113_("§aSpawned §e" + name + "§a at §7(" +
                String.format("%.1f", pos.f_82479_) + ", " +
                String.format("%.1f", pos.f_82480_) + ", " +
                String.format("%.1f", pos.f_82481_) + "§7)");
    }
}
