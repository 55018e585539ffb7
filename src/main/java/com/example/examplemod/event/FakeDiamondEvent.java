/*
 * Server-side handlers that at random times place a small cluster of blocks a few blocks behind a
 * player and react when a player breaks one of them. onServerTick paces each online player with a
 * per-player tick counter, a check interval and chance from EventDifficultyManager, and a
 * 120-second wall-clock cooldown before it calls spawnFakeDiamonds. Each placed position is
 * recorded in two maps: FAKE_CLUSTERS by dimension key, and DIAMOND_TO_CLUSTER from position to
 * its cluster. onBlockBreak acts only when both maps agree, and cleanupCluster, the weak-tool
 * branch and onChunkUnload remove entries from both. A break with an iron-tier or better pickaxe
 * clears the whole cluster and queues 100 ticks of chat messages that onServerTick sends.
 */
package com.example.examplemod.event;

import com.example.examplemod.watch_jar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FakeDiamondEvent {

    private static final boolean TEST_MODE = false;
    private static final int     TEST_DELAY_TICKS = 200;

    /**
     * One entry is drawn per spawn, and sometimes a second one that must differ from it, so the
     * list needs at least two distinct sounds for the retry loop in spawnFakeDiamonds to end.
     */
    private static final List<SoundEvent> SPAWN_SCARES = List.of(
            SoundEvents.f_11689_.get(),
            SoundEvents.f_11922_,
            SoundEvents.f_11919_,
            SoundEvents.f_11880_,
            SoundEvents.f_11894_,
            SoundEvents.f_215776_,
            SoundEvents.f_215766_,
            SoundEvents.f_215762_,
            SoundEvents.f_12554_,
            SoundEvents.f_12558_,
            SoundEvents.f_12381_
    );

    /**
     * One entry is drawn at random for each break made with a good enough pickaxe.
     */
    private static final List<SoundEvent> BREAK_SCARES = List.of(
            SoundEvents.f_12563_,
            SoundEvents.f_11880_,
            SoundEvents.f_11894_,
            SoundEvents.f_11922_
    );

    /**
     * Keyed by the dimKey string; each value is the union of every tracked position in that
     * dimension.
     */
    private static final Map<String, Set<BlockPos>> FAKE_CLUSTERS     = new HashMap<>();
    /**
     * Each position maps to its own copy of its cluster, so later changes to one position's set do
     * not reach the others. Keys carry no dimension, so equal coordinates in another dimension
     * overwrite the entry.
     */
    private static final Map<BlockPos, Set<BlockPos>> DIAMOND_TO_CLUSTER = new HashMap<>();
    /**
     * Wall-clock milliseconds of each player's last spawn; a missing entry reads as 0, so the
     * first spawn always passes the cooldown.
     */
    private static final Map<UUID, Long>    LAST_SPAWN_TIME = new HashMap<>();
    private static final Map<UUID, Integer> TICK_COUNTER = new HashMap<>();
    private static final Map<UUID, Integer> JOIN_TICKS   = new HashMap<>();
    private static final Set<UUID>          TEST_DONE    = new HashSet<>();
    /**
     * Chat lines still to send per player; onBlockBreak sets 100 and onServerTick sends one and
     * counts down once per tick.
     */
    private static final Map<UUID, Integer> SPAM_REMAINING = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick advances the counters once.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            UUID uuid = player.m_20148_();
            ServerLevel level = (ServerLevel) player.m_9236_();

            // Runs before the interval check, so the messages go out every tick whatever the spawn
            // pacing; 100 queued lines take 100 ticks, about five seconds at 20 ticks per second.
            int spam = SPAM_REMAINING.getOrDefault(uuid, 0);
            if (spam > 0) {
                String name = player.m_7755_().getString();
                player.m_213846_(
                        Component.m_237113_("<" + name + "> GREEDYGREEDYGREEDYGREEDYGREEDYGREEDYGREEDYGREEDYGREEDY")
                );
                SPAM_REMAINING.put(uuid, spam - 1);
            }

            EventDifficultyManager dm = EventDifficultyManager.get(level);

            int tc = TICK_COUNTER.getOrDefault(uuid, 0) + 1;
            TICK_COUNTER.put(uuid, tc);
            int interval = dm.getCheckInterval(EventDifficultyManager.EventType.FakeDiamondSpawn);
            if (tc < interval) continue;
            // The counter resets once it reaches the interval even when the chance roll or
            // cooldown then fails; with an interval of 1200 a player gets one roll every 1200
            // ticks.
            TICK_COUNTER.put(uuid, 0);
            // Math.random is in [0, 1), so a chance of 0.25 lets about a quarter of rolls through
            // and 1.0 lets every roll through.
            if (Math.random() > dm.getSpawnChance(EventDifficultyManager.EventType.FakeDiamondSpawn)) continue;

            long now = System.currentTimeMillis();
            // 120000 ms is two minutes of real time, measured independently of the tick rate.
            if (now - LAST_SPAWN_TIME.getOrDefault(uuid, 0L) < 120_000L) continue;

            spawnFakeDiamonds(player, level);
            LAST_SPAWN_TIME.put(uuid, now);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Clears the per-player tick counter and pending chat lines so a fresh login starts pacing
        // from zero; LAST_SPAWN_TIME is kept, so the cooldown still applies after a relog.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        UUID uuid = player.m_20148_();
        JOIN_TICKS.put(uuid, 0);
        TEST_DONE.remove(uuid);
        SPAM_REMAINING.remove(uuid);
        TICK_COUNTER.remove(uuid);
    }

    private static void spawnFakeDiamonds(ServerPlayer player, ServerLevel level) {
        Random random = new Random();
        // pick a surface spot a few blocks behind the player
        double yawRad = Math.toRadians(player.m_146908_());
        // dist is 6 to 12 blocks.
        int dist = 6 + random.nextInt(7);
        int bx = player.m_20183_().m_123341_() + (int) Math.round(Math.sin(yawRad) * dist);
        // With yaw 0 and dist 8, sin gives 0 and -cos gives -1, so the spot is at x + 0, z - 8.
        int bz = player.m_20183_().m_123343_() + (int) Math.round(-Math.cos(yawRad) * dist);

        // The heightmap value minus one is the topmost block of the column; spots at or just above
        // the world's minimum height are rejected.
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, bx, bz) - 1;
        if (surfaceY < level.m_141937_() + 1) {
            watch_jar.LOGGER.debug("FakeDiamond: no valid surface at ({}, {})", bx, bz);
            return;
        }

        BlockPos center = new BlockPos(bx, surfaceY, bz);
        // Holds 17 positions: the center, its 8 neighbours at the same height and those 8 one
        // block lower.
        List<BlockPos> candidates = new ArrayList<>();
        candidates.add(center);
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                candidates.add(center.m_7918_(dx, 0, dz));
                candidates.add(center.m_7918_(dx, -1, dz));
            }
        Collections.shuffle(candidates, random);

        // Between 2 and 5 positions are filled, taken in shuffled order.
        int targetCount = 2 + random.nextInt(4);
        Set<BlockPos> cluster = new LinkedHashSet<>();

        for (BlockPos pos : candidates) {
            if (cluster.size() >= targetCount) break;
            if (pos.m_123342_() > surfaceY) continue;
            if (pos.m_123342_() < surfaceY - 3) continue;
            level.m_7731_(pos, Blocks.f_50089_.m_49966_(), 3);
            cluster.add(pos);
        }

        if (cluster.isEmpty()) {
            level.m_7731_(center, Blocks.f_50089_.m_49966_(), 3);
            cluster.add(center);
        }

        // Plays a sound at each placed position with pitch from 0.8 to 1.2.
        for (BlockPos pos : cluster)
            level.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS,
                    3.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);

        SoundEvent primary = SPAWN_SCARES.get(random.nextInt(SPAWN_SCARES.size()));
        // The main sound plays at volume 10 with pitch from 0.85 to 1.15.
        player.m_6330_(primary, SoundSource.MASTER, 10.0F, 0.85F + random.nextFloat() * 0.3F);

        // About 60% of spawns add a second, different sound at lower pitch, 0.55 to 0.75.
        if (random.nextFloat() < 0.6F) {
            SoundEvent secondary;
            do { secondary = SPAWN_SCARES.get(random.nextInt(SPAWN_SCARES.size())); }
            while (secondary == primary);
            player.m_6330_(secondary, SoundSource.MASTER, 7.0F, 0.55F + random.nextFloat() * 0.2F);
        }

        String key = dimKey(level);
        FAKE_CLUSTERS.computeIfAbsent(key, k -> new HashSet<>()).addAll(cluster);
        for (BlockPos pos : cluster)
            DIAMOND_TO_CLUSTER.put(pos, new HashSet<>(cluster));

        watch_jar.LOGGER.debug("FakeDiamond: spawned {} ores behind {} at {}",
                cluster.size(), player.m_7755_().getString(), center);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Only the two block types checked here can be tracked positions, and both maps must hold
        // the position for this dimension.
        if (!state.m_60713_(Blocks.f_50089_) && !state.m_60713_(Blocks.f_152474_)) return;
        Set<BlockPos> cluster = DIAMOND_TO_CLUSTER.get(pos);
        // A position is tracked per dimension; the same coordinates elsewhere are left alone.
        if (cluster == null || !FAKE_CLUSTERS.getOrDefault(dimKey(level), Set.of()).contains(pos)) return;

        // Without an iron-tier or better pickaxe, only this one block is replaced and untracked;
        // the rest of the cluster stays tracked.
        if (!isIronOrBetter(player.m_21205_())) {
            event.setCanceled(true);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            DIAMOND_TO_CLUSTER.remove(pos);
            Set<BlockPos> dimSet = FAKE_CLUSTERS.get(dimKey(level));
            if (dimSet != null) dimSet.remove(pos);
            return;
        }

        // Cancelling stops the normal break, so the blocks are replaced here instead and no usual
        // drops occur.
        event.setCanceled(true);
        Random random = new Random();

        // Every position in the cluster is replaced, including ones not broken.
        for (BlockPos cp : cluster) {
            level.m_7731_(cp, Blocks.f_50016_.m_49966_(), 3);
            level.m_5594_(null, cp, SoundEvents.f_12442_, SoundSource.BLOCKS,
                    2.5F, 0.7F + level.f_46441_.m_188501_() * 0.3F);
        }

        ItemStack dirt = new ItemStack(Items.f_42329_, 1);
        // The item goes into the inventory, or drops at the player's feet when the inventory is
        // full.
        if (!player.m_150109_().m_36054_(dirt)) player.m_36176_(dirt, false);

        // 5 * 20 gives 100 ticks at amplifier 0, with the last two flags off.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19610_, 5 * 20, 0, false, false
        ));

        SPAM_REMAINING.put(player.m_20148_(), 100);

        SoundEvent breakScare = BREAK_SCARES.get(random.nextInt(BREAK_SCARES.size()));
        player.m_6330_(breakScare, SoundSource.MASTER, 10.0F, 0.9F + random.nextFloat() * 0.2F);

        // Untracks every position of the broken block's cluster copy in both maps.
        cleanupCluster(cluster, level);
        watch_jar.LOGGER.info("FakeDiamond: trolled {} — {} ores, 1 dirt, blindness",
                player.m_7755_().getString(), cluster.size());
    }

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Set<BlockPos> dimSet = FAKE_CLUSTERS.get(dimKey(level));
        if (dimSet == null) return;
        // Chunk coordinates times 16 give the chunk's lowest block x and z; chunk (2, -1) covers x
        // 32 to 47 and z -16 to -1.
        int cx = event.getChunk().m_7697_().f_45578_ * 16, cz = event.getChunk().m_7697_().f_45579_ * 16;
        // Positions in the unloading chunk leave both maps, so their blocks stay in the world but
        // no longer trigger anything.
        dimSet.removeIf(pos -> {
            boolean in = pos.m_123341_() >= cx && pos.m_123341_() < cx + 16 && pos.m_123343_() >= cz && pos.m_123343_() < cz + 16;
            if (in) DIAMOND_TO_CLUSTER.remove(pos);
            return in;
        });
    }

    private static boolean isIronOrBetter(ItemStack stack) {
        // An empty stack or any item that is not a pickaxe fails.
        if (stack.m_41619_()) return false;
        if (stack.m_41720_() instanceof PickaxeItem pick)
            return pick.m_43314_().m_6604_() >= Tiers.IRON.m_6604_();
        return false;
    }

    private static String dimKey(ServerLevel level) {
        // The dimension's resource location as a string, such as minecraft:overworld, keys
        // FAKE_CLUSTERS.
        return level.m_46472_().m_135782_().toString();
    }

    /**
     * Used only after the whole cluster has been replaced in the level.
     */
    private static void cleanupCluster(Set<BlockPos> cluster, ServerLevel level) {
        Set<BlockPos> dimSet = FAKE_CLUSTERS.get(dimKey(level));
        if (dimSet != null) dimSet.removeAll(cluster);
        cluster.forEach(DIAMOND_TO_CLUSTER::remove);
    }
}
