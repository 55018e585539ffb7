// Stand-in for Minecraft (not the real game): a digging tool.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    public DiggerItem(String id, Tier tier) {
        super(id, tier);
    }
}
