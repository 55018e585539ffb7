// Stand-in for Minecraft (not the real game): draws a living entity with its model: pose, then the model into an entity-solid buffer of the entity's texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M f_115290_;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Models are built upside down: flip them and lift them onto the entity's feet, as the game does.
        poseStack.m_85841_(-1f, -1f, 1f);
        poseStack.m_85837_(0, -1.501, 0);
        f_115290_.m_6973_(entity, 0f, 0f, entity.f_19797_ + partialTick, entity.m_6080_() - entity.m_146908_(), entity.m_146909_());
        f_115290_.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110446_(m_5478_(entity))), packedLight,
                OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
