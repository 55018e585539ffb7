// Stand-in for Minecraft (not the real game): creates each registered renderer once and finds the one for an entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);

    /** The renderer for the entity's type, created on first use; throws if no provider is registered. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) rendererFor(entity.m_6095_());
    }

    /** Host: every registered renderer, creating those not made yet. */
    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        EntityRenderers.providers().keySet().forEach(this::rendererFor);
        return Map.copyOf(renderers);
    }

    /** Host: draws the entity with its renderer, at its own yaw. */
    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        getRenderer(entity).m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffer, packedLight);
    }

    private EntityRenderer<?> rendererFor(EntityType<?> type) {
        EntityRenderer<?> renderer = renderers.get(type);
        if (renderer == null) {
            EntityRendererProvider<?> provider = EntityRenderers.provider(type);
            if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
            renderer = provider.create(context);
            renderers.put(type, renderer);
        }
        return renderer;
    }
}
