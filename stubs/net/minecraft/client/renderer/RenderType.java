// Stand-in for Minecraft (not the real game): how something is drawn; keeps its kind and texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
}
