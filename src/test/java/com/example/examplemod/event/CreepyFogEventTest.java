/*
 * Checks the fog handler through the client's renderFog call. In the overworld, the returned event
 * must have its near and far planes set to 2 and 67 and be canceled. The effect
 * MobEffects.f_19610_ or the nether must leave the planes at Minecraft's defaults and the event
 * uncanceled.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CreepyFogEventTest {

    private static Minecraft client() {
        ModLoader.load(true);
        return Minecraft.start(null, "Player");
    }

    @Test
    void overworldFogIsPulledInToTwoAndSixtySeven() {
        ViewportEvent.RenderFog fog = client().renderFog();
        assertEquals(2f, fog.getNearPlaneDistance());
        assertEquals(67f, fog.getFarPlaneDistance());
        assertTrue(fog.isCanceled());
    }

    @Test
    void netherOrBlindnessLeavesTheFogAlone() {
        Minecraft mc = client();
        // Applies the effect for 200 ticks at amplifier 0, so it is still running when renderFog
        // is called on the next line.
        mc.f_91074_.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, false, true));
        assertUntouched(mc.renderFog());
        // Swaps in a nether level and joins again, so the second check runs in the nether.
        mc.f_91073_ = new ClientLevel(Level.f_46429_);
        mc.join("Player");
        assertUntouched(mc.renderFog());
    }

    private static void assertUntouched(ViewportEvent.RenderFog fog) {
        assertEquals(Minecraft.FOG_NEAR, fog.getNearPlaneDistance());
        assertEquals(Minecraft.FOG_FAR, fog.getFarPlaneDistance());
        assertFalse(fog.isCanceled());
    }
}
