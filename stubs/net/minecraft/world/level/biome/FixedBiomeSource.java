// Stand-in for Minecraft (not the real game): a biome source that answers one biome everywhere.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class FixedBiomeSource extends BiomeSource {
    private final Holder<Biome> biome;

    public FixedBiomeSource(Holder<Biome> biome) {
        super("minecraft:fixed");
        this.biome = biome;
    }

    /**
     * Unlike the game's method, this takes no climate sampler.
     */
    @Override public Holder<Biome> getNoiseBiome(int x, int y, int z) { return biome; }

    @Override protected JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        if (!(biome instanceof Holder.Reference<Biome> ref)) throw new IllegalStateException("Biome holder without a key: " + biome);
        ResourceKey<Biome> key = ref.key();
        json.addProperty("biome", key.m_135782_().toString());
        return json;
    }
}
