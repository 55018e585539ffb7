/*
 * A hostile mob type that adds nothing to Monster: the constructor only passes its arguments up,
 * and createAttributes returns the builder from Monster.m_33035_() with nothing added.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class CaveHunterEntity extends Monster {

    public CaveHunterEntity(EntityType<? extends CaveHunterEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_();
    }
}
