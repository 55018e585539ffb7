// Stand-in for Minecraft (not the real game): the client options, here the volume per sound source and a save counter.
package net.minecraft.client;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.sounds.SoundSource;

public class Options {
    private final Map<SoundSource, OptionInstance<Double>> soundSourceVolumes = new EnumMap<>(SoundSource.class);
    private int saves;

    public Options() {
        for (SoundSource source : SoundSource.values()) soundSourceVolumes.put(source, new OptionInstance<>(1.0));
    }

    public float m_92147_(SoundSource source) { return soundSourceVolumes.get(source).m_231551_().floatValue(); }

    public void m_92169_() { saves++; }

    public int saveCount() { return saves; }
}
