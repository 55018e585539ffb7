// Stand-in for Minecraft (not the real game): hands out a vertex consumer per render type; Recorder writes down what is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    /** Host: a drawn model part and the pose it was drawn with. */
    record Drawn(String part, PoseStack.Entry pose) { }

    /** Host: a buffer for one render type that records the parts drawn into it. */
    final class Buffer implements VertexConsumer {
        private final RenderType renderType;
        private final List<Drawn> drawn = new ArrayList<>();

        Buffer(RenderType renderType) {
            this.renderType = renderType;
        }

        @Override public void part(String name, PoseStack.Entry pose) { drawn.add(new Drawn(name, pose)); }

        public RenderType renderType() { return renderType; }
        public ResourceLocation texture() { return renderType.texture(); }
        public List<Drawn> drawn() { return drawn; }
        public List<String> parts() { return drawn.stream().map(Drawn::part).toList(); }
    }

    /** Host: a buffer source that records, one Buffer per render type, in the order they were first asked for. */
    final class Recorder implements MultiBufferSource {
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();

        @Override
        public Buffer m_6299_(RenderType renderType) { return buffers.computeIfAbsent(renderType, Buffer::new); }

        public List<Buffer> buffers() { return List.copyOf(buffers.values()); }
        public List<ResourceLocation> textures() { return buffers.keySet().stream().map(RenderType::texture).toList(); }
    }
}
