// Stand-in for Minecraft (not the real game): keys of the vanilla biomes the mod checks, and one holder per biome id.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
    private static final ResourceKey<Registry<Biome>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "worldgen/biome"));
    private static final Map<ResourceKey<Biome>, Holder<Biome>> HOLDERS = new HashMap<>();

    public static final ResourceKey<Biome> f_48202_ = key("plains");
    public static final ResourceKey<Biome> f_48203_ = key("desert");
    public static final ResourceKey<Biome> f_48159_ = key("badlands");
    public static final ResourceKey<Biome> f_186761_ = key("snowy_plains");
    public static final ResourceKey<Biome> f_48152_ = key("snowy_taiga");

    private static ResourceKey<Biome> key(String id) { return key(new ResourceLocation("minecraft", id)); }

    public static ResourceKey<Biome> key(ResourceLocation id) { return ResourceKey.m_135785_(REGISTRY, id); }

    /** The one holder (with its own Biome) for a biome key. */
    public static synchronized Holder<Biome> holder(ResourceKey<Biome> key) {
        return HOLDERS.computeIfAbsent(key, k -> new Holder.Reference<>(k, new Biome()));
    }
}
