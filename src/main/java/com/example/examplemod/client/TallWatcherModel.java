/*
 * Builds the tall watcher's six-part humanoid mesh and draws it. createBodyLayer defines one cube
 * per part with its texture offset. The constructor reads the six parts back out of the root by
 * name, so the names there must match the names in createBodyLayer exactly. m_6973_ turns only the
 * head from angles in degrees. m_7695_ passes the same pose, light, overlay and colour to every
 * part.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.TallWatcherEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class TallWatcherModel extends EntityModel<TallWatcherEntity> {

    /**
     * ClientModEvents registers createBodyLayer under this key. Any code that builds this model
     * has to ask for the same location to get the matching root.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("watch_jar", "tall_watcher"), "main");

    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * root is the part tree made from createBodyLayer. Each lookup uses a name given there, and a
     * part added there but not looked up here is never drawn.
     */
    public TallWatcherModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    /**
     * A player-shaped body on a 64x64 skin. TallWatcherRenderer narrows and stretches it.
     */
    public static LayerDefinition createBodyLayer() {
        // The head and body sit at the origin, while the arms and legs are placed as mirrored
        // pairs: -5 and 5 for the arms, -1.9 and 1.9 for the legs.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.f_171404_);
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3, -2, -2, 4, 12, 4), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(-1, -2, -2, 4, 12, 4), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-1.9f, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(1.9f, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Only the head moves. The entity is not read, so a null entity is fine.
     */
    @Override
    public void m_6973_(TallWatcherEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Degrees to radians: a netHeadYaw of 90 becomes about 1.571 and a headPitch of -45 about
        // -0.785. Body and limbs keep the pose they were built with.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        // The fixed order head, body, right arm, left arm, right leg, left leg is the order
        // EntityRenderersTest expects the parts to reach the buffer.
        for (ModelPart part : new ModelPart[] {head, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
