// Stand-in for Minecraft (not the real game): draws one kind of entity; the base draws only a name tag, if any, and records name tags.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** Host: the texts of the name tags drawn, in order. */
    public final List<String> nameTags = new ArrayList<>();
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    public abstract ResourceLocation m_5478_(T entity);

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Component tag = nameTag(entity);
        if (tag != null) m_7649_(entity, tag, poseStack, buffer, packedLight);
    }

    /** Host: the name tag the base render draws; none unless a subclass says so. */
    protected Component nameTag(T entity) { return null; }

    protected void m_7649_(T entity, Component name, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        nameTags.add(name.getString());
    }
}
