// Stand-in for Minecraft (not the real game): a crafting table's menu, slot 0 the result, then the 3x3 grid.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu() {
        super(new SimpleContainer(10));
    }
}
