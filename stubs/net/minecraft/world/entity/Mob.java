// Stand-in for Minecraft (not the real game): a living entity with AI hooks.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_8099_();
    }

    /**
     * The game adds further attributes, such as armour; reading one missing here throws.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    public void m_21530_() { this.persistenceRequired = true; }

    protected void m_8099_() { }
    public void m_6043_() { }
    protected void m_8024_() { }
}
