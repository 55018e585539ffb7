/*
 * Mod entry point, loaded under the id "watch_jar". Its constructor hands three things to the mod
 * event bus: the entity types from ModEntities, whatever RandomHouseGenerator registers, and a
 * register of chunk-generator codecs that holds Legacy18ChunkGenerator.CODEC under
 * watch_jar:legacy18. Nothing is registered until the bus fires, so the RegistryObject fields hold
 * no value before then.
 */
package com.example.examplemod;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.event.RandomHouseGenerator;
import com.example.examplemod.worldgen.chunk.Legacy18ChunkGenerator;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod("watch_jar")
public class watch_jar {

    public static final Logger LOGGER = LogUtils.getLogger();

    // The game loads a chunk generator only through a registered codec.
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(Registries.f_256783_, "watch_jar");

    /**
     * The key becomes watch_jar:legacy18, the id WatchJarStartTest looks up.
     */
    public static final RegistryObject<Codec<Legacy18ChunkGenerator>> LEGACY18 =
            CHUNK_GENERATORS.register("legacy18", () -> Legacy18ChunkGenerator.CODEC);

    public watch_jar() {
        // Every register has to be given this same bus; a register that is never handed to it
        // stays empty.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITY_TYPES.register(modEventBus);
        RandomHouseGenerator.register(modEventBus);
        CHUNK_GENERATORS.register(modEventBus);
    }
}
