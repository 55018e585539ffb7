// Stand-in for Minecraft (not the real game): the game's registries, filled at mod loading.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The game's BuiltInRegistries exposes each registry as a static field; this stub keeps maps
 * looked up by key and filled through register.
 */
public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();

    private static Map<ResourceLocation, Object> of(ResourceKey<?> registry) {
        return REGISTRIES.computeIfAbsent(registry, k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return (T) of(registry).get(id);
    }

    public static Set<ResourceLocation> keys(ResourceKey<? extends Registry<?>> registry) {
        return of(registry).keySet();
    }

    public static <T> void register(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, T value) {
        if (of(registry).putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
    }
}
