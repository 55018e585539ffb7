// Stand-in for Minecraft (not the real game): the packed overlay coordinates (hurt flash); only "no overlay" here.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 655360;
}
