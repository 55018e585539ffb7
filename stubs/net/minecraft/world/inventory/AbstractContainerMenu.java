// Stand-in for Minecraft (not the real game): an open container's slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
    private final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(Container container) {
        for (int i = 0; i < container.m_6643_(); i++) slots.add(new Slot(container, i));
    }

    public Slot m_38853_(int index) { return slots.get(index); }
    public void m_38946_() { }
}
