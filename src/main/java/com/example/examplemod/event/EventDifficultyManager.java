/*
 * Tracks how long the server has run, in ticks, and turns that count into a difficulty level from
 * 0 to 9 that scales how often and how likely each listed event is. A Forge server-tick handler
 * looks up the saved instance through get and calls tick, which advances playtime and recomputes
 * the level. Callers then ask getCheckInterval and getSpawnChance for a given EventType; both also
 * read the static currentLevel, set by get, to apply night bonuses. Playtime and level are saved
 * and reloaded through the CompoundTag constructor and m_7176_.
 */
package com.example.examplemod.event;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventDifficultyManager extends SavedData {
    /**
     * Shared by the instance methods and by the EventType constants, whose intervals are rolled
     * once when the enum is first loaded.
     */
    private static final Random RANDOM = new Random();

    private long totalPlaytime = 0;
    private int difficultyLevel = 0;
    /**
     * Static and shared by all instances: it holds whichever level get last received, so isNight
     * judges that level rather than this instance's own.
     */
    private static ServerLevel currentLevel = null;

    /**
     * Tick counts at which each level starts; the index is the level. At 20 ticks per second,
     * level 1 starts after 3 minutes and level 9 after 3 hours.
     */
    private static final long[] DifficultyThresholds = {
            0, 3600, 9000, 18000, 30000, 48000, 72000, 108000, 144000, 216000
    };

    public EventDifficultyManager() {}

    /**
     * Restores state saved by m_7176_ under the same two keys.
     */
    public EventDifficultyManager(CompoundTag tag) {
        this.totalPlaytime = tag.m_128454_("TotalPlaytime");
        this.difficultyLevel = tag.m_128451_("DifficultyLevel");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("TotalPlaytime", totalPlaytime);
        tag.m_128405_("DifficultyLevel", difficultyLevel);
        return tag;
    }

    /**
     * Playtime counts server ticks, so the overworld's manager ticks once per server tick.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick adds one to playtime instead of two.
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel overworld = event.getServer().m_129783_();
        if (overworld != null) get(overworld).tick();
    }

    /**
     * The level is recomputed before m_77762_, so the state handled there already holds the new
     * level.
     */
    public void tick() {
        this.totalPlaytime++;
        updateDifficultyLevel();
        this.m_77762_();
    }

    /**
     * Scans from the highest threshold down and keeps the first one reached. For example, 20000
     * ticks passes 18000 at index 3, so the level is 3. Because the first threshold is 0, a level
     * is always found.
     */
    private void updateDifficultyLevel() {
        for (int i = DifficultyThresholds.length - 1; i >= 0; i--) {
            if (this.totalPlaytime >= DifficultyThresholds[i]) {
                this.difficultyLevel = i;
                break;
            }
        }
    }

    public int getDifficultyLevel() { return difficultyLevel; }
    public long getTotalPlaytime() { return totalPlaytime; }

    private static boolean isNight() {
        if (currentLevel == null) return false;
        // The remainder gives the time within one 24000-tick day; the second half of the day
        // counts as night, as does a true m_46470_().
        long dayTime = currentLevel.m_46468_() % 24000;
        return dayTime >= 12000 || currentLevel.m_46470_();
    }

    /**
     * Returns 0 for event types whose base interval is 0, meaning they have no timed check.
     * Otherwise the base is scaled down, jittered by ±15%, then divided by the interval
     * multiplier, with a floor of 20 ticks. For a base of 10000 at level 3 by day, the scale of
     * 0.9 gives 9000 and the variation is 1350. That yields 7650 to 10350, which divided by 1.7
     * gives 4500 to 6088 ticks.
     */
    public int getCheckInterval(EventType type) {
        int baseInterval = type.getBaseInterval();
        if (baseInterval == 0) return 0;

        double difficultyScale = getDynamicIntervalScale();
        int scaledBase = (int) (baseInterval * difficultyScale);
        int variation = (int) (scaledBase * 0.15);
        // When scaledBase is below 7, variation is 0 and nextInt(1) always gives 0, so no jitter
        // is applied.
        int randomized = scaledBase + RANDOM.nextInt(variation * 2 + 1) - variation;

        return (int) Math.max(20, randomized / getIntervalMultiplier());
    }

    /**
     * This scale and getIntervalMultiplier both shorten intervals as the level rises. Their
     * effects compound, so level 9 by day cuts an interval to about 0.667/3.5 of its base.
     */
    private double getDynamicIntervalScale() {
        switch (difficultyLevel) {
            case 0: return 1.000;
            case 1: return 0.967;
            case 2: return 0.933;
            case 3: return 0.900;
            case 4: return 0.867;
            case 5: return 0.833;
            case 6: return 0.800;
            case 7: return 0.767;
            case 8: return 0.733;
            case 9: return 0.667;
            default: return 1.000;
        }
    }

    /**
     * The 0.015 floor is applied before the cap, so the cap always wins. For FakeCrash, whose cap
     * is 0.0023, the result is never more than 0.0023. For a base of 0.023 at level 0 by day,
     * 0.023 × 0.55 × 1.05 ≈ 0.0133 is raised to 0.015.
     */
    public double getSpawnChance(EventType type) {
        double chance = type.getBaseChance() * getChanceMultiplier() * 1.05;
        chance = Math.max(chance, 0.015);
        return Math.min(type.getMaxChance(), chance);
    }

    private double getIntervalMultiplier() {
        double base = switch (difficultyLevel) {
            case 0 -> 1.0;
            case 1 -> 1.2;
            case 2 -> 1.4;
            case 3 -> 1.7;
            case 4 -> 2.0;
            case 5 -> 2.3;
            case 6 -> 2.6;
            case 7 -> 2.9;
            case 8 -> 3.2;
            case 9 -> 3.5;
            default -> 1.0;
        };
        // A larger multiplier at night divides the interval further, so checks come about 15%
        // sooner.
        return isNight() ? base * 1.15 : base;
    }

    private double getChanceMultiplier() {
        double base = switch (difficultyLevel) {
            case 0 -> 0.55;
            case 1 -> 0.7;
            case 2 -> 0.88;
            case 3 -> 1.05;
            case 4 -> 1.25;
            case 5 -> 1.48;
            case 6 -> 1.72;
            case 7 -> 1.98;
            case 8 -> 2.25;
            case 9 -> 2.55;
            default -> 0.55;
        };
        // At night the chance rises by 20% before getSpawnChance applies its floor and cap.
        return isNight() ? base * 1.2 : base;
    }

    /**
     * Also sets currentLevel as a side effect, so a call made for one level changes the night
     * checks used by later interval and chance queries.
     */
    public static EventDifficultyManager get(ServerLevel level) {
        currentLevel = level;
        // Characters ':' and '/' in the level's identifier are replaced by '_' to build the data
        // name.
        String dataName = "event_difficulty_" + level.m_46472_().m_135782_().toString()
                .replace(':', '_')
                .replace('/', '_');

        // Data for any level is stored through the same m_129783_() level that onServerTick uses,
        // keyed by the name built above. Both constructor references are passed: Java matches the
        // CompoundTag constructor where a tag-taking function is expected and the no-arg
        // constructor where a supplier is expected.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                EventDifficultyManager::new,
                EventDifficultyManager::new,
                dataName
        );
    }

    /**
     * Each constant holds a base interval in ticks, a base chance and a chance cap. A base
     * interval of 0 makes getCheckInterval return 0. The random part of each interval is fixed for
     * the life of the process, not for the saved world.
     */
    public enum EventType {
        AmbientHorrorSoundSystem(9400 + RANDOM.nextInt(2800), 0.023, 0.0805),
        AmbientHorrorSoundSystem2(8200 + RANDOM.nextInt(1600), 0.023, 0.069),
        AmbientHorrorSoundSystem3(5800 + RANDOM.nextInt(1400), 0.0403, 0.1035),
        WhisperEvent(7100 + RANDOM.nextInt(1400), 0.0403, 0.1035),
        AnimalStaringEvent(8600 + RANDOM.nextInt(1800), 0.0805, 0.207),
        MobNameCorruption(6700 + RANDOM.nextInt(1600), 0.069, 0.184),
        BrightnessLimiter(2300 + RANDOM.nextInt(1600), 0.0345, 0.092),
        UndergroundDiggingEvent(11200 + RANDOM.nextInt(2400), 0.092, 0.115),
        MisplacedBlockEvent(9300 + RANDOM.nextInt(2200), 0.069, 0.184),
        UnlitTorch(6300 + RANDOM.nextInt(1200), 0.092, 0.2185),
        TorchVanishEvent(10700 + RANDOM.nextInt(2600), 0.0575, 0.1495),

        DoorNightmareHandler(0, 0.138, 0.299),
        InventoryMisremember(0, 0.069, 0.1725),
        ChestRearrangementEvent(0, 0.0518, 0.138),
        DelayedInteractionEvent(0, 0.0575, 0.161),
        BedWatcherEvent(0, 0.1035, 0.253),
        DoorRevengeEvent(0, 0.0518, 0.1725),
        WrongBedEvent(0, 0.069, 0.184),
        SleepObserverEvent(0, 0.092, 0.23),
        FailedSleepEvent(0, 0.115, 0.276),
        BrokenSpawnRecall(0, 0.069, 0.184),

        DirtTowerSpawner(14100 + RANDOM.nextInt(3000), 0.046, 0.1265),
        AbandonedStripMineSpawner(16300 + RANDOM.nextInt(3200), 0.0575, 0.1495),
        StairsToNowhereEvent(15500 + RANDOM.nextInt(3000), 0.046, 0.115),
        FurnaceChainEvent(12400 + RANDOM.nextInt(2600), 0.0633, 0.161),
        MovedMinecartEvent(13600 + RANDOM.nextInt(2800), 0.0575, 0.1495),
        PreMinedOreEvent(10100 + RANDOM.nextInt(2200), 0.0805, 0.207),
        LadderDescentEvent(11800 + RANDOM.nextInt(2600), 0.069, 0.1725),
        CraftingTableUndergroundEvent(9100 + RANDOM.nextInt(2000), 0.0403, 0.1035),
        TorchTransformEvent(10500 + RANDOM.nextInt(1800), 0.0575, 0.138),

        FakeDiamondSpawn(12800 + RANDOM.nextInt(4000), 0.0288, 0.092),
        CreepyFurnaceSpawn(13200 + RANDOM.nextInt(3000), 0.0345, 0.1035),
        FloatingTorchSpawn(8100 + RANDOM.nextInt(2400), 0.046, 0.092),
        BackwardsMovementEvent(14800 + RANDOM.nextInt(3400), 0.0345, 0.092),

        MissingPlayer(0, 0.0575, 0.1495),
        CameraScareSystem(18200 + RANDOM.nextInt(3600), 0.0173, 0.046),
        ScreenshotStalkerSystem(17100 + RANDOM.nextInt(3000), 0.0403, 0.1035),
        FakeDamageEvent(7400 + RANDOM.nextInt(2000), 0.0633, 0.161),
        ParanoidCraftingTableEvent(11600 + RANDOM.nextInt(2800), 0.0173, 0.0575),
        CreepyFootstepsEvent(8900 + RANDOM.nextInt(2200), 0.0805, 0.207),
        AudioDesyncEvent(9700 + RANDOM.nextInt(2200), 0.069, 0.1725),
        ShadowMimicEvent(7900 + RANDOM.nextInt(1800), 0.0575, 0.161),

        FakeCrash(21000 + RANDOM.nextInt(2000), 0.00115, 0.0023),
        CursorControlEvent(10900 + RANDOM.nextInt(1200), 0.0046, 0.0092),
        VengefulAnimalCurseSystem(0, 0.0115, 0.0230),
        MimicPlayerEvent(17400 + RANDOM.nextInt(3400), 0.0173, 0.0518),
        CaveHunterEvent(12100 + RANDOM.nextInt(2600), 0.01035, 0.03163),
        TallWatcherEvent(13900 + RANDOM.nextInt(2800), 0.0488, 0.0905),
        AnimalVanishEvent(9500 + RANDOM.nextInt(2000), 0.0518, 0.207),
        ZombieNameFlashEvent(0, 0.0092, 0.0403),
        PhantomExplosionEvent(10300 + RANDOM.nextInt(2600), 0.0092, 0.0403),

        BedVanishEvent(0, 0.0633, 0.184),
        FakeSleepBlockEvent(0, 0.092, 0.322),
        InventoryEntityEvent(0, 0.008, 0.012),

        GrassVanishEvent(13600 + RANDOM.nextInt(4400), 0.0253, 0.0748),

        SurveyEvent(20500 + RANDOM.nextInt(4000), 0.0173, 0.0575),
        GhostDamageEvent(15700 + RANDOM.nextInt(3600), 0.0207, 0.0633),
        GhostChestEvent(13000 + RANDOM.nextInt(3200), 0.0288, 0.0805),
        TorchLightDelayEvent(7600 + RANDOM.nextInt(2000), 0.0633, 0.161),
        FootstepSilenceEvent(11400 + RANDOM.nextInt(3000), 0.0345, 0.092),
        FovZoomEvent(8700 + RANDOM.nextInt(2400), 0.0403, 0.1035),
        GhostBookEvent(14500 + RANDOM.nextInt(3400), 0.023, 0.069),
        BedrockFlashEvent(10900 + RANDOM.nextInt(2600), 0.046, 0.115),
        EchoFootstepsEvent(12700 + RANDOM.nextInt(2800), 0.0345, 0.092),

        CraftingOutputFlashEvent(0, 0.0518, 0.1265),
        CrosshairVanishEvent(7500 + RANDOM.nextInt(2000), 0.0518, 0.1265),
        HungerDropEvent(9900 + RANDOM.nextInt(2400), 0.0403, 0.1035),
        SprintStopEvent(8500 + RANDOM.nextInt(2200), 0.046, 0.115),
        CameraTiltEvent(9600 + RANDOM.nextInt(2600), 0.0403, 0.1035),
        DelayedRightClickEvent(12300 + RANDOM.nextInt(3000), 0.0345, 0.0863),

        DaytimeZombieGroanEvent(11000 + RANDOM.nextInt(2800), 0.0322, 0.0863);

        private final int baseInterval;
        private final double baseChance;
        private final double maxChance;

        EventType(int baseInterval, double baseChance, double maxChance) {
            this.baseInterval = baseInterval;
            this.baseChance = baseChance;
            this.maxChance = maxChance;
        }

        public int getBaseInterval() { return baseInterval; }
        public double getBaseChance() { return baseChance; }
        public double getMaxChance() { return maxChance; }
    }
}
