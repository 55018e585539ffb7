// Stand-in for Minecraft (not the real game): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * None of these sounds is entered in a registry here, unlike the game, which registers each
     * one.
     */
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(
            ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("sound_event")), new ResourceLocation("ambient.cave")),
            of("ambient.cave"));
    public static final SoundEvent f_11922_ = of("entity.ghast.scream");
    public static final SoundEvent f_11919_ = of("entity.ghast.ambient");
    public static final SoundEvent f_11880_ = of("entity.elder_guardian.curse");
    public static final SoundEvent f_11894_ = of("entity.ender_dragon.growl");
    public static final SoundEvent f_215776_ = of("entity.warden.ambient");
    public static final SoundEvent f_215766_ = of("entity.warden.nearby_close");
    public static final SoundEvent f_215762_ = of("entity.warden.heartbeat");
    public static final SoundEvent f_12554_ = of("entity.wither.ambient");
    public static final SoundEvent f_12558_ = of("entity.wither.shoot");
    public static final SoundEvent f_12381_ = of("entity.skeleton.hurt");
    public static final SoundEvent f_12563_ = of("entity.wither.spawn");
    public static final SoundEvent f_12447_ = of("block.stone.place");
    public static final SoundEvent f_12442_ = of("block.stone.break");
    public static final SoundEvent f_12450_ = of("block.stone.step");
    public static final SoundEvent f_12598_ = of("entity.zombie.ambient");

    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
