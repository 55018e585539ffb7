// Stand-in for Minecraft (not the real game): the textures registered by location.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, AbstractTexture> registered = new LinkedHashMap<>();

    public void m_118495_(ResourceLocation location, AbstractTexture texture) { registered.put(location, texture); }
}
