/*
 * Draws TallWatcherEntity with a TallWatcherModel and one fixed texture, wrapping the inherited
 * draw in a scaled pose so the model comes out narrower and taller.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.TallWatcherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TallWatcherRenderer extends MobRenderer<TallWatcherEntity, TallWatcherModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("watch_jar", "textures/entity/watcherskin.png");

    public TallWatcherRenderer(EntityRendererProvider.Context context) {
        super(context, new TallWatcherModel(context.m_174023_(TallWatcherModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TallWatcherEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(TallWatcherEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push before scaling and the pop after the inherited draw keep the 0.888 by 2.220
        // scale, a height-to-width stretch of 2.5, limited to this entity.
        poseStack.m_85836_();
        // Narrow the model slightly and stretch it vertically
        poseStack.m_85841_(0.888f, 2.220f, 0.888f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
