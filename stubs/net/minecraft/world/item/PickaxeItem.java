// Stand-in for Minecraft (not the real game): a pickaxe.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(String id, Tier tier) {
        super(id, tier);
    }
}
