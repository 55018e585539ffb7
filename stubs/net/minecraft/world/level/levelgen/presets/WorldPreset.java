// Stand-in for Minecraft (not the real game): loads a world preset's overworld chunk generator from its JSON.
package net.minecraft.world.level.levelgen.presets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldPreset {
    /** Reads data/<ns>/worldgen/world_preset/<path>.json from the classpath and decodes its overworld generator. */
    public static ChunkGenerator loadOverworldGenerator(ResourceLocation presetId) {
        // The game has no such classpath loader; its presets come from the world preset registry
        // filled from datapacks.
        String file = "data/" + presetId.m_135827_() + "/worldgen/world_preset/" + presetId.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = WorldPreset.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(file)) {
            if (in == null) throw new IllegalArgumentException("No world preset " + presetId + " (" + file + ")");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return loadOverworldGenerator(JsonParser.parseReader(reader));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** dimensions."minecraft:overworld".generator as written, decoded by the codec registered for its "type". */
    public static ChunkGenerator loadOverworldGenerator(JsonElement preset) {
        // Only the overworld generator is read; the game's preset keeps every dimension.
        JsonObject generator = object(object(object(preset, "preset").get("dimensions"), "dimensions")
                .get("minecraft:overworld"), "dimensions.minecraft:overworld").get("generator") instanceof JsonObject g
                ? g : null;
        if (generator == null) throw new IllegalArgumentException("World preset has no overworld generator object");
        String type = Codec.STRING.fieldOf("type").decode(generator);
        Codec<? extends ChunkGenerator> codec = BuiltInRegistries.get(Registries.f_256783_, new ResourceLocation(type));
        if (codec == null) throw new IllegalArgumentException("Unknown chunk generator type: " + type);
        return codec.decode(generator);
    }

    private static JsonObject object(JsonElement json, String what) {
        if (json instanceof JsonObject o) return o;
        throw new IllegalArgumentException("World preset: " + what + " is not a JSON object: " + json);
    }
}
