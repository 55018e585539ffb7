package com.example.examplemod.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EchoEntity extends Entity {

    public EchoEntity(EntityType<? extends EchoEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }
}
