// Stand-in for Minecraft (not the real game): a texture known to the texture manager.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
