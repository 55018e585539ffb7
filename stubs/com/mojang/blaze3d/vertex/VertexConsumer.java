// Stand-in for Minecraft (not the real game): where geometry goes; the stand-in only hears which model parts are drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Host hook: a model part was drawn with this pose. Ignored unless the consumer records. */
    default void part(String name, PoseStack.Entry pose) { }
}
