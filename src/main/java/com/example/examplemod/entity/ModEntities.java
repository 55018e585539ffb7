/*
 * Declares seven entity types in one deferred register under the "watch_jar" namespace and
 * supplies attribute sets for four of them. Each RegistryObject wraps a supplier lambda, so its
 * builder chain runs only when the register fills the entity-type registry, not when this class
 * loads. The annotation subscribes onAttributeCreation on the mod bus, where its get() calls run
 * after those suppliers have produced the types.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The bus must be MOD because the attribute creation event is posted on the mod event bus; on the
 * FORGE bus the handler would never receive it.
 */
@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {

    /**
     * The namespace here matches the modid in the annotation, so every entry below is registered
     * as watch_jar plus its path.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "watch_jar");

    /**
     * Each entry passes the same string as its registry path and as the argument to the final
     * m_20712_ call, so a rename must change both together.
     */
    public static final RegistryObject<EntityType<CaveHunterEntity>> CAVE_HUNTER =
            ENTITY_TYPES.register("cave_hunter",
                    () -> EntityType.Builder.<CaveHunterEntity>m_20704_(CaveHunterEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("cave_hunter"));

    /**
     * This entry passes 0.3f, 4.0f to m_20699_ and 50 to m_20702_, where the other six pass 0.6f,
     * 1.8f and 64.
     */
    public static final RegistryObject<EntityType<TallWatcherEntity>> TALL_WATCHER =
            ENTITY_TYPES.register("tall_watcher",
                    () -> EntityType.Builder.<TallWatcherEntity>m_20704_(TallWatcherEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.3f, 4.0f)
                            .m_20702_(50)
                            .m_20717_(1)
                            .m_20712_("tall_watcher"));

    /**
     * The MISC entries (this one, INVENTORY_ENTITY, ECHO and SITTER) add an m_20698_() call that
     * the three MONSTER entries leave out.
     */
    public static final RegistryObject<EntityType<StaticDisplayEntity>> STATIC_DISPLAY =
            ENTITY_TYPES.register("static_display",
                    () -> EntityType.Builder.<StaticDisplayEntity>m_20704_(StaticDisplayEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_("static_display"));

    public static final RegistryObject<EntityType<MimicPlayerEntity>> MIMIC_PLAYER =
            ENTITY_TYPES.register("mimic_player",
                    () -> EntityType.Builder.<MimicPlayerEntity>m_20704_(MimicPlayerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("mimic_player"));

    public static final RegistryObject<EntityType<InventoryEntity>> INVENTORY_ENTITY =
            ENTITY_TYPES.register("inventory_entity",
                    () -> EntityType.Builder.<InventoryEntity>m_20704_(InventoryEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_("inventory_entity"));

    /**
     * ECHO passes 3 to m_20717_; every other entry passes 1.
     */
    public static final RegistryObject<EntityType<EchoEntity>> ECHO =
            ENTITY_TYPES.register("echo",
                    () -> EntityType.Builder.<EchoEntity>m_20704_(EchoEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20698_()
                            .m_20712_("echo"));

    public static final RegistryObject<EntityType<SitterEntity>> SITTER =
            ENTITY_TYPES.register("sitter",
                    () -> EntityType.Builder.<SitterEntity>m_20704_(SitterEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_("sitter"));

    /**
     * The game refuses to create a mob whose type has no attributes.
     */
    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // Each put pairs a registered type, read through get(), with the builder from that class's
        // createAttributes, finished by m_22265_. Only these four types get entries, so
        // INVENTORY_ENTITY, ECHO and SITTER receive no attribute set from this handler.
        event.put(CAVE_HUNTER.get(), CaveHunterEntity.createAttributes().m_22265_());
        event.put(TALL_WATCHER.get(), TallWatcherEntity.createAttributes().m_22265_());
        event.put(STATIC_DISPLAY.get(), StaticDisplayEntity.createAttributes().m_22265_());
        event.put(MIMIC_PLAYER.get(), MimicPlayerEntity.createAttributes().m_22265_());
    }
}
