// Stand-in for Minecraft (not the real game): a count of one item, with damage.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    /**
     * The game returns the shared empty stack for an empty one; this copies it regardless.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public int m_41741_() { return item.getMaxStackSize(); }
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public int m_41776_() { return item.getMaxDamage(); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item; }

    @Override public String toString() { return count + " " + item; }
}
