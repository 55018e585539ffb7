// Stand-in for Minecraft (not the real game): a sound to play, with its source, volume, pitch and falloff.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }

    ResourceLocation getLocation();
    SoundSource getSource();
    float getVolume();
    float getPitch();
    Attenuation getAttenuation();
}
