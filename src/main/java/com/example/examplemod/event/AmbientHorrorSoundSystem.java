package com.example.examplemod.event;

import com.mojang.logging.LogUtils;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AmbientHorrorSoundSystem {
    
    /**
     * Lines logged with the "watch.jar:" prefix make this system's output easy to pick out of the
     * client log.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Random random = new Random();

    private static final boolean TEST_MODE = false; // Set to false for normal gameplay
    
    private static long tickCounter = 0;
    private static boolean hasJoined = false;
    
    // Tracks the last played sound to prevent immediate repeats
    private static String lastPlayedSound = "";
    
    // Track when the last sound was played to prevent spam
    private static long lastPlayedTick = -12000; // Initialize to allow first sound immediately
    /**
     * Minimum gap between two sounds in client ticks. The check below only runs once this many
     * ticks have passed since the last sound.
     */
    private static final int MIN_DELAY_BETWEEN_SOUNDS = 12000; // 10 minutes (600 seconds * 20 ticks/second)
    
    // Add your sound file names here
    private static final String[] SOUND_FILES = {
        "waterphone1",
        "waterphone2",
        "waterphone3",
        "waterphone4",
        "waterphone5"

    };
    
    /**
     * Runs once per client tick. A sound needs three things: the cooldown has passed, the tick
     * lands on the difficulty check interval, and the random roll succeeds.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        // Skips ticks where either of these fields is null, so the counter and cooldown only
        // advance while both are present.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;
        
        // Reset on first world join
        if (!hasJoined) {
            // Runs only once per game session, because nothing sets hasJoined back to false. Later
            // world joins keep counting from the old tick value.
            hasJoined = true;
            tickCounter = 0;
            
        }
        
        // The counter starts at 1 on the first counted tick. 1 - (-12000) = 12001, which is at
        // least 12000, so the first sound is not held back by the cooldown.
        tickCounter++;
        
        // Check if enough time has passed since last sound
        long ticksSinceLastSound = tickCounter - lastPlayedTick;
        if (ticksSinceLastSound < MIN_DELAY_BETWEEN_SOUNDS) {
            return;
        }
        
        // Check difficulty-based sound chance
        if (mc.m_91091_()) {
            // Difficulty data is only read when m_91091_() is true. When it is false, no sound is
            // ever rolled.
            EventDifficultyManager difficultyManager = EventDifficultyManager.get(
                mc.m_91092_().m_129783_()
            );
            
            // Check if we should attempt to play a sound this tick
            int checkInterval = difficultyManager.getCheckInterval(EventDifficultyManager.EventType.AmbientHorrorSoundSystem);
            // Rolls only on multiples of the interval. With an interval of 400 after the cooldown,
            // that is ticks 12400, 12800 and so on.
            if (tickCounter % checkInterval == 0) {
                // Roll for sound chance
                double soundChance = difficultyManager.getSpawnChance(EventDifficultyManager.EventType.AmbientHorrorSoundSystem);
                if (random.nextDouble() < soundChance) {
                    playHorrorSound();
                }
            }
        }
    }
    
    /**
     * Picks a sound different from the last one, records it and starts the cooldown, then plays
     * it. Any exception is logged and not rethrown, so a failure never breaks the tick handler.
     */
    private static void playHorrorSound() {
        try {
            Minecraft mc = Minecraft.m_91087_();
            if (mc == null || mc.f_91074_ == null) return;
            
            // Select a random sound that's different from the last one played
            String randomSound;
            // Draws again until the name differs from the last one. The length check stops this
            // from looping forever if only one file is listed.
            do {
                randomSound = SOUND_FILES[random.nextInt(SOUND_FILES.length)];
            } while (randomSound.equals(lastPlayedSound) && SOUND_FILES.length > 1);
            
            // Update tracking variables
            lastPlayedSound = randomSound;
            // The cooldown is set before the play call, so a sound that throws still starts the
            // full 12000-tick wait.
            lastPlayedTick = tickCounter;
            
            // Get sound from our mod's resources
            ResourceLocation soundLocation = new ResourceLocation("watch_jar", randomSound);
            
            LOGGER.info("watch.jar: Playing horror sound: {}", randomSound);
            
            // Play as a global sound with no distance falloff
            SimpleSoundInstance soundInstance = new SimpleSoundInstance(
                soundLocation,
                SoundSource.MASTER,
                3.0F,  // 300% volume
                1.0F,  // Normal pitch
                RandomSource.m_216327_(),
                false,  // Not looping
                0,      // No repeat delay
                SoundInstance.Attenuation.NONE, // No distance falloff
                0.0,    // X position (ignored with NONE attenuation)
                0.0,    // Y position
                0.0,    // Z position
                true    // Relative to listener (plays as if camera is the source)
            );
            
            // Play the sound
            mc.m_91106_().m_120367_(soundInstance);
            
        } catch (Exception e) {
            LOGGER.error("watch.jar: Error playing horror sound", e);
            e.printStackTrace();
        }
    }
}
