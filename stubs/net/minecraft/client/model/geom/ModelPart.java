// Stand-in for Minecraft (not the real game): a baked model part with cubes, a pose and named children; drawing tells the consumer which parts were drawn.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    /** One box: texture offset, corner and size (model units, 16 to a block). */
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) { }

    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final String name;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final int texWidth, texHeight;

    public ModelPart(String name, List<Cube> cubes, Map<String, ModelPart> children, PartPose pose, int texWidth, int texHeight) {
        this.name = name;
        this.cubes = List.copyOf(cubes);
        this.children = children;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Draws this part (offset by its pose; rotations are not applied to the stand-in's stack) and its children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        consumer.part(name, poseStack.top());
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    public String name() { return name; }
    public List<Cube> cubes() { return cubes; }
    public Map<String, ModelPart> children() { return children; }
    public int texWidth() { return texWidth; }
    public int texHeight() { return texHeight; }
}
