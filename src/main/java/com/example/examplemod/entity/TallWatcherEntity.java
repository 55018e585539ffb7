/*
 * A hostile mob type that adds nothing to Monster: the constructor only forwards its arguments,
 * and createAttributes returns Monster.m_33035_()'s builder unchanged.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class TallWatcherEntity extends Monster {

    public TallWatcherEntity(EntityType<? extends TallWatcherEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_();
    }
}
