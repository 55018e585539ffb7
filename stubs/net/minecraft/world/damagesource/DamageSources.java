// Stand-in for Minecraft (not the real game): a level's damage causes.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource("magic"); }
}
