// Stand-in for Minecraft (not the real game): the status effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect("blindness");
}
