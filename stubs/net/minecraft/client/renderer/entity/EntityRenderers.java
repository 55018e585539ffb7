// Stand-in for Minecraft (not the real game): the renderer providers per entity type and the layer definitions per model layer.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    static {
        // Only the two player layers are defined in this stub, so any other layer fails in layer()
        // unless registered; the game defines layers for all its own models.
        LAYERS.put(ModelLayers.f_171162_, () -> PlayerModel.createLayer(false));
        LAYERS.put(ModelLayers.f_171166_, () -> PlayerModel.createLayer(true));
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static void registerLayer(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    public static EntityRendererProvider<?> provider(EntityType<?> type) { return PROVIDERS.get(type); }

    public static Map<EntityType<?>, EntityRendererProvider<?>> providers() { return Map.copyOf(PROVIDERS); }

    public static LayerDefinition layer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = LAYERS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get();
    }
}
