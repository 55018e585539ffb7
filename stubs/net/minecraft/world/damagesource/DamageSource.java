// Stand-in for Minecraft (not the real game): the cause of some damage.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
