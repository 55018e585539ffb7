/*
 * Defines a mob that carries four synced strings: defaults are set in m_8097_, the values are
 * written to and read from the save tag under fixed keys, and paired setters and getters expose
 * them. The constructor calls two members on itself and sets one inherited field. Four inherited
 * members are overridden with empty bodies. createAttributes builds the values that ModEntities
 * registers for this type.
 */
package com.example.examplemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Holds four synced strings that other code sets and reads; this class only stores them and saves
 * them with the entity.
 */
public class StaticDisplayEntity extends Mob {

    /**
     * All four accessors are created against this class with the same string serializer, and
     * m_8097_ gives each one a default before any getter reads it.
     */
    private static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(StaticDisplayEntity.class, EntityDataSerializers.f_135030_);

    private static final EntityDataAccessor<String> PLAYER_NAME =
            SynchedEntityData.m_135353_(StaticDisplayEntity.class, EntityDataSerializers.f_135030_);

    private static final EntityDataAccessor<String> ENTITY_KIND =
            SynchedEntityData.m_135353_(StaticDisplayEntity.class, EntityDataSerializers.f_135030_);

    private static final EntityDataAccessor<String> MIMIC_UUID =
            SynchedEntityData.m_135353_(StaticDisplayEntity.class, EntityDataSerializers.f_135030_);

    /**
     * The super constructor runs m_8097_, so the four defaults already exist before the calls
     * below.
     */
    public StaticDisplayEntity(EntityType<? extends StaticDisplayEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.m_21530_();
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The texture starts as a built-in player skin path, while the other three start empty.
        this.f_19804_.m_135372_(TEXTURE, "minecraft:textures/entity/player/wide/steve.png");
        this.f_19804_.m_135372_(PLAYER_NAME, "");
        this.f_19804_.m_135372_(ENTITY_KIND, "");
        this.f_19804_.m_135372_(MIMIC_UUID, "");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These keys must match the ones read in m_7378_ exactly; if a key is renamed on one side
        // only, that value no longer round-trips through a save.
        tag.m_128359_("Texture", getTexturePath());
        tag.m_128359_("PlayerName", getPlayerName());
        tag.m_128359_("EntityKind", getEntityKind());
        tag.m_128359_("MimicUUID", getMimicUUID());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Loading goes through the setters, so restored values land in the synced data rather than
        // only in this instance.
        setTexturePath(tag.m_128461_("Texture"));
        setPlayerName(tag.m_128461_("PlayerName"));
        setEntityKind(tag.m_128461_("EntityKind"));
        setMimicUUID(tag.m_128461_("MimicUUID"));
    }

    /**
     * The setters store any string as given; nothing here checks the format of a path, name or
     * UUID.
     */
    public void setTexturePath(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexturePath() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    public void setPlayerName(String name) {
        this.f_19804_.m_135381_(PLAYER_NAME, name);
    }

    public String getPlayerName() {
        return this.f_19804_.m_135370_(PLAYER_NAME);
    }

    public void setEntityKind(String kind) {
        this.f_19804_.m_135381_(ENTITY_KIND, kind);
    }

    public String getEntityKind() {
        return this.f_19804_.m_135370_(ENTITY_KIND);
    }

    public void setMimicUUID(String uuid) {
        this.f_19804_.m_135381_(MIMIC_UUID, uuid);
    }

    public String getMimicUUID() {
        return this.f_19804_.m_135370_(MIMIC_UUID);
    }

    // The display stays inert: no goals, no despawn check, no AI ticking.
    @Override
    protected void m_8099_() {
    }

    @Override
    public void m_6043_() {
    }

    @Override
    protected void m_8024_() {
    }

    @Override
    public void m_8107_() {
    }

    /**
     * Starts from the base mob attribute builder and overrides two attributes with 20.0 and 0.0;
     * ModEntities finishes and registers the result in its attribute handler.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.0);
    }
}
