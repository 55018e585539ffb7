/*
 * Builds a randomized abandoned mining site near a player during server ticks. At the end of each
 * server tick a shared counter advances. On ticks that land on the EventDifficultyManager interval
 * and pass its chance roll, the first qualifying player anchors a search of up to 50 random
 * columns at one fixed height. When a spot is found, a mine length is drawn from weighted bands,
 * and that single length drives every later step: main tunnel, side branches, optional rails and
 * torches, a furnace-and-chest camp, and the loot tier. Every random choice comes from one static
 * Random shared by all methods.
 */
package com.example.examplemod.event;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Forge finds the static onServerTick handler through this annotation. Because all state is
 * static, one counter and one Random serve the whole server.
 */
@Mod.EventBusSubscriber
public class AbandonedStripMineSpawner {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Random random = new Random();
    private static final boolean TEST_MODE = false;
    /**
     * Only END-phase ticks that have a level increment this counter. It starts at 0 and is never
     * reset, so the interval check follows server uptime rather than the time of the previous
     * spawn.
     */
    private static long tickCounter = 0;
    private static boolean testEventTriggered = false;
    /**
     * Every candidate spot is tested at this single height, and the search never varies it.
     */
    private static final int OPTIMAL_OLD_Y = 11;
    /**
     * Offsets are drawn as nextInt(100) - 50, which gives -50..49 blocks on each horizontal axis.
     */
    private static final int SEARCH_RADIUS = 50;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only on END counts each server tick once instead of twice.
        if(event.phase != TickEvent.Phase.END) {
            return;
        }
        // Returning here also leaves tickCounter untouched, so ticks without a level do not
        // advance the schedule.
        if (event.getServer().m_129783_() == null) {
            return;
        }

        ServerLevel level = event.getServer().m_129783_();
        tickCounter++;

        // The interval and chance are fetched on every counted tick, so whatever the manager
        // returns at that moment is what applies.
        EventDifficultyManager difficultyManager = EventDifficultyManager.get(level);
        int checkInterval = difficultyManager.getCheckInterval(EventDifficultyManager.EventType.AbandonedStripMineSpawner);

        // The interval must be positive, because a modulo by zero throws ArithmeticException. With
        // an interval of 1200, only ticks 1200, 2400 and so on go on to the chance roll.
        if (tickCounter % checkInterval != 0) {
            return;
        }

        double spawnChance = difficultyManager.getSpawnChance(EventDifficultyManager.EventType.AbandonedStripMineSpawner);
        // nextDouble is in [0,1), so a chance of 0 never passes this gate and a chance of 1 or
        // more always does.
        if (random.nextDouble() >= spawnChance) {
            return;
        }

        // Only the first player found below y=50 gets a mine
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20186_() < 50) {
                attemptSpawn(player, level);
                break;
            }
        }
    }

    /**
     * A failed search only logs and returns. Nothing is retried until a later interval tick passes
     * its own roll.
     */
    private static void attemptSpawn(ServerPlayer player, ServerLevel level) {
        BlockPos spawnPos = findValidCavePosition(player, level);
        if (spawnPos == null) {
            LOGGER.info("watch.jar: Could not find valid position for abandoned strip mine");
            return;
        }

        int mineLength = generateMineLength();
        LOGGER.info("watch.jar: Spawning abandoned strip mine at {} with length {}", spawnPos, mineLength);
        generateStripMine(spawnPos, level, mineLength);
    }

    /**
     * Cumulative thresholds split the roll into weighted bands: 2% give 150..249, 5% give 80..149,
     * 13% give 40..79, 30% give 15..39, and the other 50% give 4..14. The band edges 15, 40 and 80
     * match the tiers in createBranches, and all four edges match generateLoot, so one length
     * falls in the same tier at every step.
     */
    private static int generateMineLength() {
        double roll = random.nextDouble();

        if (roll < 0.02) {
            return 150 + random.nextInt(100);
        } else if (roll < 0.07) {
            return 80 + random.nextInt(70);
        } else if (roll < 0.2) {
            return 40 + random.nextInt(40);
        } else if (roll < 0.5) {
            return 15 + random.nextInt(25);
        } else {
            return 4 + random.nextInt(11);
        }
    }

    /**
     * Tries up to 50 random columns around the player's m_20183_ position and returns the first
     * one that passes isValidCaveSpot. If every try fails it returns null, which the caller treats
     * as no spawn.
     */
    private static BlockPos findValidCavePosition(ServerPlayer player, ServerLevel level) {
        BlockPos playerPos = player.m_20183_();

        for (int i = 0; i < 50; i++) {
            int xOffset = random.nextInt(SEARCH_RADIUS * 2) - SEARCH_RADIUS;
            int zOffset = random.nextInt(SEARCH_RADIUS * 2) - SEARCH_RADIUS;
            // Only x and z come from the player's position. The height is always OPTIMAL_OLD_Y,
            // whatever the player's own height.
            BlockPos testPos = new BlockPos(
                    playerPos.m_123341_() + xOffset,
                    OPTIMAL_OLD_Y,
                    playerPos.m_123343_() + zOffset
            );

            if (isValidCaveSpot(testPos, level)) {
                return testPos;
            }
        }

        return null;
    }

    /**
     * Samples 27 cells, using each offset in x -1..1, y 0..2 and z -1..1 with m_7918_. Because of
     * the else-if, a cell that passes m_60795_ is never also counted in stoneCount, so each cell
     * adds to at most one count. Both counts must reach 10, which leaves at most 7 cells in
     * neither group. For example, 12 and 10 passes, while 17 and 9 fails.
     */
    private static boolean isValidCaveSpot(BlockPos pos, ServerLevel level) {
        int airCount = 0;
        int stoneCount = 0;

        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    if (level.m_8055_(checkPos).m_60795_()) {
                        airCount++;
                    } else if (level.m_8055_(checkPos).m_280296_()) {
                        stoneCount++;
                    }
                }
            }
        }

        return airCount >= 10 && stoneCount >= 10;
    }

    /**
     * The steps are ordered so that the rail and torch passes test centre-line cells whose states
     * the carving loops have already written.
     */
    private static void generateStripMine(BlockPos center, ServerLevel level, int mineLength) {
        Direction[] dirs = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
        // Each of the four directions is equally likely. The branches and the camp are laid out
        // relative to the chosen one.
        Direction mainDirection = dirs[random.nextInt(4)];

        clearMainTunnel(center, mainDirection, level, mineLength);
        createBranches(center, mainDirection, level, mineLength);

        // Rails need a length of at least 50 and then a coin flip, so about half of those mines
        // get them. Torches need only 30 and no roll. Torches run after rails on the same cells,
        // so a cell holding a rail is judged by the rail's state.
        if (mineLength >= 50 && random.nextBoolean()) {
            placeRails(center, mainDirection, level, mineLength);
        }

        if (mineLength >= 30) {
            placeTorches(center, mainDirection, level, mineLength);
        }

        // The camp and chest are placed for every length, including the shortest.
        placeAbandonedItems(center, mainDirection, level, mineLength);
    }

    /**
     * Each step along the direction writes up to six cells: two high (y 0..1) by three across
     * (side -1..1 along m_122427_). Cells that already pass m_60795_ are skipped and get no write.
     * The cell under the centre line becomes f_49994_ with 15% odds and f_50652_ otherwise, but
     * only when it fails m_60795_, so a gap in the floor stays open. A length of 10 covers steps
     * 0..9 from start.
     */
    private static void clearMainTunnel(BlockPos start, Direction direction, ServerLevel level, int length) {
        for (int i = 0; i < length; i++) {
            BlockPos pos = start.m_5484_(direction, i);

            for (int y = 0; y <= 1; y++) {
                for (int side = -1; side <= 1; side++) {
                    BlockPos clearPos = pos.m_6630_(y).m_5484_(direction.m_122427_(), side);
                    if (!level.m_8055_(clearPos).m_60795_()) {
                        level.m_7731_(clearPos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }

            if (!level.m_8055_(pos.m_7495_()).m_60795_()) {
                level.m_7731_(pos.m_7495_(),
                        random.nextDouble() < 0.15 ? Blocks.f_49994_.m_49966_() : Blocks.f_50652_.m_49966_(),
                        3);
            }
        }
    }

    /**
     * The branch count grows with length: under 15 gives 0..1 branches, under 40 gives 1..3, under
     * 80 gives 3..6, and longer mines get 6..12.
     */
    private static void createBranches(BlockPos center, Direction mainDirection, ServerLevel level, int mineLength) {
        int branchCount;
        if (mineLength < 15) {
            branchCount = random.nextInt(2);
        } else if (mineLength < 40) {
            branchCount = 1 + random.nextInt(3);
        } else if (mineLength < 80) {
            branchCount = 3 + random.nextInt(4);
        } else {
            branchCount = 6 + random.nextInt(7);
        }

        for (int b = 0; b < branchCount; b++) {
            // The start step is 2 + nextInt(max(3, L - 3)), and the max keeps the bound at least 3
            // for short mines. For L = 4 the draw is 2..4, and the next line pulls a 4 back to L -
            // 2 = 2. For large L the top value is L - 2, so every branch starts within steps
            // 0..L-1 of the main tunnel.
            int offset = 2 + random.nextInt(Math.max(3, mineLength - 3));
            if (offset >= mineLength) offset = mineLength - 2;

            // m_122427_ and m_122428_ are picked with equal odds, so branches can leave from
            // either side.
            Direction branchDir = random.nextBoolean()
                    ? mainDirection.m_122427_()
                    : mainDirection.m_122428_();

            // Branch lengths by tier are 3..8, 5..19, 8..32 and 12..61, taken independently for
            // each branch.
            int branchLength;
            if (mineLength < 15) {
                branchLength = 3 + random.nextInt(6);
            } else if (mineLength < 40) {
                branchLength = 5 + random.nextInt(15);
            } else if (mineLength < 80) {
                branchLength = 8 + random.nextInt(25);
            } else {
                branchLength = 12 + random.nextInt(50);
            }

            createBranch(center.m_5484_(mainDirection, offset), branchDir, level, branchLength);
        }
    }

    /**
     * A branch is narrower than the main tunnel: one cell wide and two high per step. The floor
     * below is set to f_50652_ unless it passes m_60795_, and unlike the main tunnel it never gets
     * the 15% alternative.
     */
    private static void createBranch(BlockPos start, Direction direction, ServerLevel level, int length) {
        for (int i = 0; i < length; i++) {
            BlockPos pos = start.m_5484_(direction, i);

            for (int y = 0; y <= 1; y++) {
                if (!level.m_8055_(pos.m_6630_(y)).m_60795_()) {
                    level.m_7731_(pos.m_6630_(y), Blocks.f_50016_.m_49966_(), 3);
                }
            }

            if (!level.m_8055_(pos.m_7495_()).m_60795_()) {
                level.m_7731_(pos.m_7495_(), Blocks.f_50652_.m_49966_(), 3);
            }
        }
    }

    /**
     * The first torch sits 6..13 steps out, and each later gap is the base interval plus 0..4, so
     * the spacing varies. For example, with interval 8 on a 30-long mine the torches land at 8,
     * then 16..20, then a third only if that step stays under 29.
     */
    private static void placeTorches(BlockPos center, Direction direction, ServerLevel level, int mineLength) {
        int interval = 6 + random.nextInt(8);

        for (int i = interval; i < mineLength - 1; i += interval + random.nextInt(5)) {
            BlockPos pos = center.m_5484_(direction, i);

            // A torch is placed only on a centre cell that passes m_60795_ with a floor that
            // passes m_280296_. Cells failing either test are skipped without any write.
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                level.m_7731_(pos, Blocks.f_50081_.m_49966_(), 3);
            }
        }
    }

    /**
     * Rails start at step 1..3 and end short of the tip by up to a fifth of the length. For L =
     * 50, L / 5 is 10, so end is 40..49. The max(1, ...) keeps nextInt's bound positive.
     */
    private static void placeRails(BlockPos center, Direction direction, ServerLevel level, int mineLength) {
        int start = 1 + random.nextInt(3);
        int end = mineLength - 1 - random.nextInt(Math.max(1, mineLength / 5));

        for (int i = start; i < end; i++) {
            // Each cell is skipped with 20% odds, leaving gaps in the line. Cells that are kept
            // still need the same two state checks that torches use.
            if (random.nextDouble() < 0.8) {
                BlockPos pos = center.m_5484_(direction, i);

                if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                    level.m_7731_(pos, Blocks.f_50156_.m_49966_(), 3);
                }
            }
        }
    }

    /**
     * campOffset is min(2, L - 1). Lengths from generateMineLength are at least 4, so the camp
     * always sits two steps into the tunnel. Three blocks go in a row across the tunnel: f_50091_
     * on the m_122427_ side, f_50094_ at the camp cell, and f_50087_ on the m_122428_ side.
     */
    private static void placeAbandonedItems(BlockPos center, Direction mainDirection, ServerLevel level, int mineLength) {
        int campOffset = Math.min(2, mineLength - 1);
        BlockPos campPos = center.m_5484_(mainDirection, campOffset);
        level.m_7731_(campPos.m_121945_(mainDirection.m_122427_()), Blocks.f_50091_.m_49966_(), 3);
        level.m_7731_(campPos, Blocks.f_50094_.m_49966_(), 3);

        BlockPos chestPos = campPos.m_121945_(mainDirection.m_122428_());
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51479_, ChestType.SINGLE), 3);

        // The block entities are read back after placement. The instanceof checks mean that a slot
        // is filled only when the entity at that cell has the expected type.
        if (level.m_7702_(campPos) instanceof FurnaceBlockEntity furnace) {
            // Slot 1 gets 2..53 of f_42413_, and slot 0 gets 1..7 of one of two ore items chosen
            // by a coin flip.
            int coalAmount = 2 + random.nextInt(52);
            furnace.m_6836_(1, new ItemStack(Items.f_42413_, coalAmount));

            Item oreItem = random.nextBoolean() ? Items.f_41834_ : Items.f_41833_;
            furnace.m_6836_(0, new ItemStack(oreItem, 1 + random.nextInt(7)));
        }

        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            populateChest(chest, mineLength);
        }

        LOGGER.info("watch.jar: Abandoned strip mine fully generated, length={}", mineLength);
    }

    /**
     * Shuffles the indices 0..26 with the shared Random so that stacks land in scattered slots
     * rather than the first ones. The min caps the entries at 27. The largest tier adds at most 4
     * fixed, 2 coin-flip and 20 chance entries, 26 in all, so no stack is dropped.
     */
    private static void populateChest(ChestBlockEntity chest, int mineLength) {
        List<ItemStack> loot = generateLoot(mineLength);
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            slots.add(i);
        }
        Collections.shuffle(slots, random);
        for (int i = 0; i < Math.min(loot.size(), 27); i++) {
            chest.m_6836_(slots.get(i), loot.get(i));
        }
    }

    /**
     * Each tier adds a few fixed stacks, then rolls every chance line on its own, so any mix of
     * lines can hit at once. Lines that repeat an item, such as f_42415_ in the 40..79 tier, add
     * separate stacks that each take a slot. Counts use base + nextInt(n), which gives
     * base..base+n-1; for example, 12 + nextInt(36) gives 12..47.
     */
    private static List<ItemStack> generateLoot(int mineLength) {
        List<ItemStack> loot = new ArrayList<>();

        if (mineLength < 15) {
            loot.add(new ItemStack(Items.f_42594_, 12 + random.nextInt(36)));
            if (random.nextBoolean()) loot.add(new ItemStack(Items.f_42594_, 8 + random.nextInt(20)));
            loot.add(new ItemStack(Items.f_42398_, 2 + random.nextInt(12)));
            if (random.nextDouble() < 0.5) loot.add(new ItemStack(Items.f_41832_, 4 + random.nextInt(12)));
            if (random.nextDouble() < 0.4) loot.add(new ItemStack(Items.f_42329_, 4 + random.nextInt(16)));
            if (random.nextDouble() < 0.35) loot.add(new ItemStack(Items.f_42413_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.3) loot.add(damagedItem(Items.f_42422_, 59));
            if (random.nextDouble() < 0.2) loot.add(new ItemStack(Items.f_42401_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.15) loot.add(new ItemStack(Items.f_42500_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.12) loot.add(damagedItem(Items.f_42427_, 131));
            if (random.nextDouble() < 0.08) loot.add(new ItemStack(Items.f_42484_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.05) loot.add(new ItemStack(Items.f_42749_, 1 + random.nextInt(3)));

        } else if (mineLength < 40) {
            loot.add(new ItemStack(Items.f_42594_, 20 + random.nextInt(36)));
            loot.add(new ItemStack(Items.f_42413_, 2 + random.nextInt(8)));
            if (random.nextBoolean()) loot.add(new ItemStack(Items.f_42594_, 8 + random.nextInt(24)));
            if (random.nextBoolean()) loot.add(new ItemStack(Items.f_42398_, 4 + random.nextInt(10)));
            if (random.nextDouble() < 0.55) loot.add(damagedItem(Items.f_42427_, 131));
            if (random.nextDouble() < 0.45) loot.add(new ItemStack(Items.f_41832_, 6 + random.nextInt(18)));
            if (random.nextDouble() < 0.4) loot.add(new ItemStack(Items.f_42000_, 4 + random.nextInt(12)));
            if (random.nextDouble() < 0.35) loot.add(new ItemStack(Items.f_151050_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.25) loot.add(new ItemStack(Items.f_42406_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.2) loot.add(new ItemStack(Items.f_42749_, 2 + random.nextInt(6)));
            if (random.nextDouble() < 0.15) loot.add(new ItemStack(Items.f_42409_));
            if (random.nextDouble() < 0.12) loot.add(damagedItem(Items.f_42385_, 250));
            if (random.nextDouble() < 0.1) loot.add(new ItemStack(Items.f_42446_, 1));
            if (random.nextDouble() < 0.08) loot.add(new ItemStack(Items.f_42416_, 1 + random.nextInt(2)));
            if (random.nextDouble() < 0.05) loot.add(new ItemStack(Items.f_42534_, 1 + random.nextInt(4)));

        } else if (mineLength < 80) {
            loot.add(new ItemStack(Items.f_42413_, 4 + random.nextInt(12)));
            loot.add(new ItemStack(Items.f_151050_, 2 + random.nextInt(8)));
            if (random.nextBoolean()) loot.add(new ItemStack(Items.f_42594_, 16 + random.nextInt(32)));
            if (random.nextBoolean()) loot.add(damagedItem(Items.f_42385_, 250));
            if (random.nextDouble() < 0.65) loot.add(new ItemStack(Items.f_42416_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.55) loot.add(new ItemStack(Items.f_42000_, 8 + random.nextInt(16)));
            if (random.nextDouble() < 0.5) loot.add(new ItemStack(Items.f_42534_, 2 + random.nextInt(10)));
            if (random.nextDouble() < 0.45) loot.add(new ItemStack(Items.f_42406_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.4) loot.add(new ItemStack(Items.f_151053_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.35) loot.add(new ItemStack(Items.f_41834_, 1 + random.nextInt(5)));
            if (random.nextDouble() < 0.3) loot.add(new ItemStack(Items.f_42451_, 2 + random.nextInt(10)));
            if (random.nextDouble() < 0.25) loot.add(new ItemStack(Items.f_42587_, 2 + random.nextInt(6)));
            if (random.nextDouble() < 0.2) loot.add(new ItemStack(Items.f_42410_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.18) loot.add(new ItemStack(Items.f_41833_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.15) loot.add(new ItemStack(Items.f_42446_, 1));
            if (random.nextDouble() < 0.12) loot.add(damagedItem(Items.f_42427_, 131));
            if (random.nextDouble() < 0.1) loot.add(new ItemStack(Items.f_42415_, 1));
            if (random.nextDouble() < 0.08) loot.add(new ItemStack(Items.f_41964_, 4 + random.nextInt(12)));
            if (random.nextDouble() < 0.06) loot.add(new ItemStack(Items.f_42415_, 1 + random.nextInt(2)));
            if (random.nextDouble() < 0.04) loot.add(new ItemStack(Items.f_42449_, 1));

        } else if (mineLength < 150) {
            loot.add(new ItemStack(Items.f_42413_, 6 + random.nextInt(16)));
            loot.add(new ItemStack(Items.f_151050_, 4 + random.nextInt(10)));
            loot.add(new ItemStack(Items.f_42416_, 2 + random.nextInt(6)));
            if (random.nextBoolean()) loot.add(damagedItem(Items.f_42385_, 250));
            if (random.nextBoolean()) loot.add(new ItemStack(Items.f_41834_, 2 + random.nextInt(6)));
            if (random.nextDouble() < 0.7) loot.add(new ItemStack(Items.f_42000_, 10 + random.nextInt(22)));
            if (random.nextDouble() < 0.65) loot.add(new ItemStack(Items.f_151053_, 2 + random.nextInt(6)));
            if (random.nextDouble() < 0.6) loot.add(new ItemStack(Items.f_41833_, 1 + random.nextInt(5)));
            if (random.nextDouble() < 0.55) loot.add(new ItemStack(Items.f_42534_, 4 + random.nextInt(12)));
            if (random.nextDouble() < 0.5) loot.add(new ItemStack(Items.f_42451_, 4 + random.nextInt(16)));
            if (random.nextDouble() < 0.45) loot.add(new ItemStack(Items.f_42415_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.4) loot.add(new ItemStack(Items.f_42406_, 2 + random.nextInt(5)));
            if (random.nextDouble() < 0.35) loot.add(new ItemStack(Items.f_42417_, 1 + random.nextInt(4)));
            if (random.nextDouble() < 0.3) loot.add(damagedItem(Items.f_42390_, 1561));
            if (random.nextDouble() < 0.25) loot.add(new ItemStack(Items.f_41964_, 8 + random.nextInt(24)));
            if (random.nextDouble() < 0.2) loot.add(new ItemStack(Items.f_42616_, 1 + random.nextInt(2)));
            if (random.nextDouble() < 0.18) loot.add(new ItemStack(Items.f_42410_, 2 + random.nextInt(4)));
            if (random.nextDouble() < 0.15) loot.add(new ItemStack(Items.f_42446_, 1));
            if (random.nextDouble() < 0.12) loot.add(new ItemStack(Items.f_42449_, 1));
            if (random.nextDouble() < 0.1) loot.add(new ItemStack(Items.f_42415_, 2 + random.nextInt(3)));
            if (random.nextDouble() < 0.06) loot.add(new ItemStack(Items.f_42436_, 1));
            if (random.nextDouble() < 0.04) loot.add(new ItemStack(Items.f_42656_, 1));

        } else {
            loot.add(new ItemStack(Items.f_42413_, 10 + random.nextInt(20)));
            loot.add(new ItemStack(Items.f_151050_, 6 + random.nextInt(14)));
            loot.add(new ItemStack(Items.f_42416_, 3 + random.nextInt(8)));
            loot.add(new ItemStack(Items.f_41834_, 3 + random.nextInt(8)));

            if (random.nextBoolean()) {
                loot.add(damagedItem(Items.f_42385_, 250));
            }
            if (random.nextBoolean()) {
                loot.add(new ItemStack(Items.f_41833_, 2 + random.nextInt(6)));
            }

            if (random.nextDouble() < 0.8) loot.add(new ItemStack(Items.f_42000_, 12 + random.nextInt(32)));
            if (random.nextDouble() < 0.75) loot.add(new ItemStack(Items.f_151053_, 3 + random.nextInt(8)));
            if (random.nextDouble() < 0.7) loot.add(new ItemStack(Items.f_42417_, 2 + random.nextInt(5)));
            if (random.nextDouble() < 0.7) loot.add(new ItemStack(Items.f_42534_, 6 + random.nextInt(16)));
            if (random.nextDouble() < 0.65) loot.add(new ItemStack(Items.f_42451_, 6 + random.nextInt(20)));
            if (random.nextDouble() < 0.6) loot.add(new ItemStack(Items.f_42415_, 2 + random.nextInt(4)));
            if (random.nextDouble() < 0.55) loot.add(new ItemStack(Items.f_41964_, 16 + random.nextInt(32)));
            if (random.nextDouble() < 0.5) loot.add(new ItemStack(Items.f_42406_, 3 + random.nextInt(6)));
            if (random.nextDouble() < 0.45) loot.add(damagedItem(Items.f_42390_, 1561));
            if (random.nextDouble() < 0.4) loot.add(new ItemStack(Items.f_42616_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.35) loot.add(new ItemStack(Items.f_42410_, 2 + random.nextInt(5)));
            if (random.nextDouble() < 0.3) loot.add(new ItemStack(Items.f_42449_, 1 + random.nextInt(3)));
            if (random.nextDouble() < 0.25) loot.add(new ItemStack(Items.f_42446_, 1));
            if (random.nextDouble() < 0.2) loot.add(new ItemStack(Items.f_42415_, 3 + random.nextInt(4)));
            if (random.nextDouble() < 0.15) loot.add(new ItemStack(Items.f_42436_, 1));
            if (random.nextDouble() < 0.12) loot.add(new ItemStack(Items.f_42417_, 3 + random.nextInt(6)));
            if (random.nextDouble() < 0.1) loot.add(new ItemStack(Items.f_42656_, 1));
            if (random.nextDouble() < 0.08) loot.add(new ItemStack(Items.f_42616_, 2 + random.nextInt(4)));
            if (random.nextDouble() < 0.05) loot.add(new ItemStack(Items.f_42415_, 5 + random.nextInt(4)));
            if (random.nextDouble() < 0.03) loot.add(new ItemStack(Items.f_42437_, 1));
        }

        return loot;
    }

    /**
     * Damage is drawn from the top 40% of the given durability. minDamage is 60% rounded down, and
     * the draw covers minDamage..maxDurability-1. For 250 that is 150..249, and for 59 it is
     * 35..58. Callers pass 59, 131, 250 and 1561, so the nextInt bound is always positive.
     */
    private static ItemStack damagedItem(Item item, int maxDurability) {
        ItemStack stack = new ItemStack(item);

        int minDamage = (int) (maxDurability * 0.6);
        int damage = minDamage + random.nextInt(maxDurability - minDamage);
        stack.m_41721_(damage);

        return stack;
    }
}
