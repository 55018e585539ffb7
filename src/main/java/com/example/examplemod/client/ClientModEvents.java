/*
 * Runs on the client's mod event bus and answers two registration events: one pairs each of the
 * seven entity types from ModEntities with a renderer factory, and the other registers
 * TallWatcherModel.createBodyLayer under TallWatcherModel.LAYER_LOCATION, so a model can later be
 * built from that layer.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.ModEntities;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client registrations on the mod bus: a renderer for every entity type, and the tall watcher's
 * model layer. Types without a renderer of their own draw nothing.
 */
@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each .get() is called while the event fires, so the entity types must be registered by
        // then. Constructor references are passed, so each renderer is built later from its
        // factory.
        event.registerEntityRenderer(ModEntities.STATIC_DISPLAY.get(), StaticDisplayRenderer::new);
        event.registerEntityRenderer(ModEntities.TALL_WATCHER.get(), TallWatcherRenderer::new);
        event.registerEntityRenderer(ModEntities.CAVE_HUNTER.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.MIMIC_PLAYER.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.INVENTORY_ENTITY.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.ECHO.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.SITTER.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TallWatcherModel.LAYER_LOCATION, TallWatcherModel::createBodyLayer);
    }
}
