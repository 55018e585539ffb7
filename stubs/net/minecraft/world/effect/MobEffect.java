// Stand-in for Minecraft (not the real game): a status effect type.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) {
        this.id = id;
    }

    @Override public String toString() { return "minecraft:" + id; }
}
