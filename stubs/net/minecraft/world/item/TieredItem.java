// Stand-in for Minecraft (not the real game): a tool of a material tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(String id, Tier tier) {
        super(id, tier.m_6609_());
        this.tier = tier;
    }

    public Tier m_43314_() { return tier; }
}
