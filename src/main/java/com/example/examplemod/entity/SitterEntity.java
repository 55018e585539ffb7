package com.example.examplemod.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SitterEntity extends Entity {

    public SitterEntity(EntityType<? extends SitterEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }
}
