// Stand-in for Minecraft (not the real game): an entity with health, attributes, effects and a held item.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    /**
     * Base values only; the game also applies attribute modifiers.
     */
    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21223_() { return health; }
    /**
     * The game also caps health at the maximum; here only negatives are raised to zero.
     */
    public void m_21153_(float health) { this.health = Math.max(0, health); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        m_21153_(health - amount);
        return true;
    }

    /**
     * Replaces any existing effect, whereas the game merges with it and may refuse the effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public ItemStack m_21205_() { return mainHand; }
    public void setMainHandItem(ItemStack stack) { this.mainHand = stack; }

    @Override
    protected void m_8097_() { }

    @Override
    public void m_7378_(CompoundTag tag) { }

    @Override
    public void m_7380_(CompoundTag tag) { }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return new Packet<>() { }; }

    public void m_8107_() { }
}
