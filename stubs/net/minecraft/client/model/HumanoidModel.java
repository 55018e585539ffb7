// Stand-in for Minecraft (not the real game): a head, body, two arms and two legs; turns the head.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    protected final ModelPart root;
    protected final ModelPart head;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        for (String part : List.of("body", "right_arm", "left_arm", "right_leg", "left_leg")) root.m_171324_(part);
    }

    /**
     * Only the head turns here, from degrees to radians; the game's humanoid model also swings
     * arms and legs.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        head.f_104203_ = headPitch * ((float) Math.PI / 180f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
