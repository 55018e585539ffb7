// Stand-in for Minecraft (not the real game): the crafting table screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

public class CraftingScreen extends AbstractContainerScreen<CraftingMenu> {
    public CraftingScreen(CraftingMenu menu, Component title) {
        super(menu, title);
    }

    public CraftingScreen(CraftingMenu menu, Inventory inventory, Component title) {
        this(menu, title);
    }
}
