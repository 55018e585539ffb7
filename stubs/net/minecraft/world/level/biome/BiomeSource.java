// Stand-in for Minecraft (not the real game): where a chunk generator's biomes come from, with a JSON codec.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public abstract class BiomeSource {
    /** {"type":"minecraft:fixed","biome":id} gives that biome; any other type answers plains and keeps its JSON. */
    public static final Codec<BiomeSource> f_47888_ = Codec.of(BiomeSource::decode, BiomeSource::encode);

    private final String type;

    protected BiomeSource(String type) {
        this.type = type;
    }

    /** The "type" id this source was read from (or will be written with). */
    public String type() { return type; }

    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z);

    /** This source as JSON, "type" included. */
    protected abstract JsonObject toJson();

    private static BiomeSource decode(JsonElement json) {
        if (!(json instanceof JsonObject object)) throw new IllegalArgumentException("Biome source is not a JSON object: " + json);
        String type = new ResourceLocation(Codec.STRING.fieldOf("type").decode(object)).toString();
        if (type.equals("minecraft:fixed")) {
            String biome = Codec.STRING.fieldOf("biome").decode(object);
            return new FixedBiomeSource(Biomes.holder(Biomes.key(new ResourceLocation(biome))));
        }
        return new Other(type, object.deepCopy());
    }

    private static JsonElement encode(BiomeSource source) { return source.toJson(); }

    /** A source type the stand-in does not model (e.g. minecraft:multi_noise): every position is plains. */
    private static final class Other extends BiomeSource {
        private final JsonObject json;

        Other(String type, JsonObject json) {
            super(type);
            this.json = json;
        }

        @Override public Holder<Biome> getNoiseBiome(int x, int y, int z) { return Biomes.holder(Biomes.f_48202_); }
        @Override protected JsonObject toJson() { return json.deepCopy(); }
    }
}
