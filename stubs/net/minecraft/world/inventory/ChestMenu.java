// Stand-in for Minecraft (not the real game): the menu of an open chest.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(Container container) {
        super(container);
        this.container = container;
    }

    public Container m_39261_() { return container; }
}
