/*
 * Pulls the fog in to fixed distances on every fog render in the dimension checked below. The fog
 * is left as it is in any other dimension, or when the viewing player has the effect checked
 * below. The event carries no state between frames, so each render decides anew.
 */
package com.example.examplemod.event;

import net.minecraft.client.Camera;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CreepyFogEvent {
    /**
     * Fog starts 2 blocks from the camera and ends at 67, which hides distant terrain well inside
     * normal render distance.
     */
    private static final float FogNear = 2f;
    private static final float FogFar = 67f;
    
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Camera camera = event.getCamera();
        Entity entity = camera.m_90592_();
        Level level = entity.m_9236_();

        // Only in the Overworld
        if (level.m_46472_() != Level.f_46428_) {
            return;
        }

        // If the player is blinded, leave the fog untouched
        if (entity instanceof Player player && player.m_21023_(MobEffects.f_19610_)) {
            return;
        }

        event.setNearPlaneDistance(FogNear);
        event.setFarPlaneDistance(FogFar);
        // Cancelling is what makes the fog renderer use the two distances set above; without it
        // those values would not take effect.
        event.setCanceled(true);
    }
}
