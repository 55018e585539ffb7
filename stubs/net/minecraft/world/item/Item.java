// Stand-in for Minecraft (not the real game): an item type with its id and durability.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final String id;
    private final int maxDamage;

    public Item(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    public int getMaxDamage() { return maxDamage; }
    public int getMaxStackSize() { return maxDamage > 0 ? 1 : 64; }
    @Override public Item m_5456_() { return this; }
    @Override public String toString() { return "minecraft:" + id; }
}
