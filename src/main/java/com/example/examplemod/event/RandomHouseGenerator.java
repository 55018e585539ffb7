/*
 * Builds a small furnished house as a world-gen structure for the "watch_jar" namespace,
 * registering its structure type and piece type through two deferred registers. During structure
 * generation, HouseStructure places one HousePiece at the minimum block corner of the starting
 * chunk. The world calls that piece's build method once for each chunk its box overlaps. Each call
 * writes only the blocks inside that chunk's box, so the house is assembled in slices. The piece
 * samples the ground height on its first call and keeps it in a field, so every later slice uses
 * the same base height.
 */
package com.example.examplemod.event;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.ScatteredFeaturePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RandomHouseGenerator {

    // 注册结构类型和结构堆件
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "watch_jar");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.f_256786_, "watch_jar");

    // 注册我们的结构和堆件
    public static final RegistryObject<StructureType<HouseStructure>> HOUSE_TYPE =
            STRUCTURE_TYPES.register("house", () -> () -> HouseStructure.CODEC);
    public static final RegistryObject<StructurePieceType> HOUSE_PIECE_TYPE =
            STRUCTURE_PIECES.register("house_piece", () -> HousePiece::new);

    /**
     * Must be called with the mod event bus before any HousePiece is built, because both piece
     * constructors call HOUSE_PIECE_TYPE.get(), which needs the entry to be registered.
     */
    public static void register(IEventBus modEventBus) {
        STRUCTURE_TYPES.register(modEventBus);
        STRUCTURE_PIECES.register(modEventBus);
    }

    // 结构类（负责生成逻辑）
    public static class HouseStructure extends Structure {
        /**
         * The codec reads and writes only the common structure settings; the house has no
         * configurable fields of its own.
         */
        public static final Codec<HouseStructure> CODEC = m_226607_(HouseStructure::new);

        public HouseStructure(StructureSettings settings) {
            super(settings);
        }

        @Override
        public Optional<GenerationStub> m_214086_(GenerationContext context) {
            // Samples the generation-time surface heightmap to decide whether and where to place a
            // stub, and then adds exactly one piece anchored at the chunk's minimum X and Z.
            return m_226585_(context, Heightmap.Types.WORLD_SURFACE_WG, builder -> {
                // 以区块最小角坐标添加房屋堆件
                builder.m_142679_(new HousePiece(context.f_226626_(),
                        context.f_226628_().m_45604_(),
                        context.f_226628_().m_45605_()));
            });
        }

        @Override
        public StructureType<?> m_213658_() {
            return HOUSE_TYPE.get();
        }
    }

    // 结构堆件类（负责生成具体建筑）
    public static class HousePiece extends ScatteredFeaturePiece {
        /**
         * Integer.MIN_VALUE marks "not sampled yet". It is not written by the save method or read
         * by the tag constructor, so a piece rebuilt from a tag samples the height again on its
         * next build call.
         */
        private int groundY = Integer.MIN_VALUE;

        /**
         * The box starts at the chunk corner, at a fixed y of 64, and spans 17 by 15 by 19 blocks
         * with a random horizontal facing. The real build height comes from groundY, not from this
         * y.
         */
        public HousePiece(RandomSource random, int minX, int minZ) {
            super(HOUSE_PIECE_TYPE.get(),
                    minX, 64, minZ,
                    17, 15, 19,
                    Direction.Plane.HORIZONTAL.m_235690_(random));
        }

        /**
         * Restores type, box and orientation from the tag; groundY keeps its sentinel.
         */
        public HousePiece(StructurePieceSerializationContext context, CompoundTag tag) {
            super(HOUSE_PIECE_TYPE.get(), tag);
        }

        /**
         * Writes nothing extra, so the cached ground height is lost when the piece is saved.
         */
        @Override
        protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
            // 若需保存额外数据可在此添加
        }

        /**
         * The boundingBox argument is the region this call may write, not the piece's own box,
         * which is f_73383_. Every write below checks it, so the same code can run once per
         * overlapping chunk and each run fills only its own part.
         */
        @Override
        public void m_213694_(WorldGenLevel level, StructureManager structureManager,
                                ChunkGenerator chunkGenerator, RandomSource random,
                                BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos) {

            // 以堆件自身的边界框为起点
            int startX = f_73383_.m_162395_();
            int startZ = f_73383_.m_162398_();

            // 获取地表高度 (once: a later call for another chunk would read this house's roof)
            if (groundY == Integer.MIN_VALUE) groundY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, startX + 8, startZ + 8);
            // The height is sampled at box offset (8, 8), near the middle of the 17 by 19
            // footprint, rather than at the corner.
            int y = groundY;
            // The house is inset 5 blocks from the box corner. With clearHeight 5, the clearing
            // loop spans x offsets -5 to 11 and z offsets -5 to 13. That is box columns 0 to 16
            // and 0 to 18, exactly the 17 by 19 footprint.
            BlockPos origin = new BlockPos(startX + 5, y, startZ + 5);

            // 定义房屋尺寸
            int width = 7;
            int length = 9;
            int height = 5;
            int clearHeight = 5;

            // 清空房屋及其周围空间
            for (int x = -clearHeight; x < width + clearHeight; ++x) {
                for (int z = -clearHeight; z < length + clearHeight; ++z) {
                    for (int dy = 0; dy < height + 10; ++dy) { // 清空 height+10 格高度
                        BlockPos pos = origin.m_7918_(x, dy, z);
                        // Each position holding Blocks.f_50752_ is left untouched; every other
                        // block in the region, 15 layers from ground level up, becomes
                        // Blocks.f_50016_.
                        if (boundingBox.m_71051_(pos) && !level.m_8055_(pos).m_60713_(Blocks.f_50752_)) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                        }
                    }
                }
            }

            // 在房屋下方填充石头，避免悬空（从y=-5到-1）
            for (int x = -1; x < width + 1; ++x) {
                for (int z = -1; z < length + 1; ++z) {
                    // Five layers under a footprint one block wider than the house on each side
                    // are filled with Blocks.f_50069_, but only where the block is currently air,
                    // so existing terrain is kept.
                    for (int dy = -5; dy < 0; ++dy) { // 填充5格石头
                        BlockPos pos = origin.m_7918_(x, dy, z);
                        if (boundingBox.m_71051_(pos)) {
                            // 如果该位置是空气，则填充石头
                            if (level.m_8055_(pos).m_60795_()) {
                                level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2);
                            }
                        }
                    }
                }
            }

            // 铺设地板
            for (int x = 0; x < width; ++x) {
                for (int z = 0; z < length; ++z) {
                    // The floor has two layers: the dy=-1 layer uses the wall block and the dy=0
                    // layer uses the roof block.
                    safeSet(level, origin.m_7918_(x, -1, z), Blocks.f_50652_.m_49966_(), boundingBox);
                    safeSet(level, origin.m_7918_(x, 0, z), Blocks.f_50705_.m_49966_(), boundingBox);
                }
            }

            // 建造前后墙壁（带窗户）
            for (int x = 0; x < width; ++x) {
                for (int dy = 1; dy < height; ++dy) { // 墙壁高度为height-1
                    // 前墙跳过门的位置
                    if (!(x == 3 && (dy == 1 || dy == 2))) {
                        if (dy == 2 && (x == 1 || x == 2 || x == 4 || x == 5)) { // 窗户
                            safeSet(level, origin.m_7918_(x, dy, 0), Blocks.f_50058_.m_49966_(), boundingBox);
                        } else {
                            safeSet(level, origin.m_7918_(x, dy, 0), Blocks.f_50652_.m_49966_(), boundingBox);
                        }
                    }

                    // The back wall at z=8 has no gap, only the same four window columns at dy=2.
                    if (dy == 2 && (x == 1 || x == 2 || x == 4 || x == 5)) { // 窗户
                        safeSet(level, origin.m_7918_(x, dy, length - 1), Blocks.f_50058_.m_49966_(), boundingBox);
                    } else {
                        safeSet(level, origin.m_7918_(x, dy, length - 1), Blocks.f_50652_.m_49966_(), boundingBox);
                    }
                }
            }

            // 左右两侧墙壁（带窗户）
            for (int z = 0; z < length; ++z) {
                for (int dy = 1; dy < height; ++dy) {
                    // The side walls also rewrite the four corner columns that the front and back
                    // loops already placed. Windows sit only at z 3 and 5, so the corners get the
                    // same wall block.
                    if (dy == 2 && (z == 3 || z == 5)) { // 窗户
                        safeSet(level, origin.m_7918_(0, dy, z), Blocks.f_50058_.m_49966_(), boundingBox);
                        safeSet(level, origin.m_7918_(width - 1, dy, z), Blocks.f_50058_.m_49966_(), boundingBox);
                    } else {
                        safeSet(level, origin.m_7918_(0, dy, z), Blocks.f_50652_.m_49966_(), boundingBox);
                        safeSet(level, origin.m_7918_(width - 1, dy, z), Blocks.f_50652_.m_49966_(), boundingBox);
                    }
                }
            }

            // 填充内部空气
            for (int x = 1; x < width - 1; ++x) {
                for (int z = 1; z < length - 1; ++z) {
                    for (int dy = 1; dy < height; ++dy) {
                        // Sets the 5 by 7 by 4 interior to air again, without the skip check used
                        // by the clearing pass, so anything the walls or clearing left inside is
                        // removed.
                        safeSet(level, origin.m_7918_(x, dy, z), Blocks.f_50016_.m_49966_(), boundingBox);
                    }
                }
            }

            // 添加门（位置x=3）
            safeSet(level, origin.m_7918_(3, 1, 0), Blocks.f_50154_.m_49966_()
                    .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), boundingBox);
            // Only the half property is set on the two door blocks; their other properties keep
            // the block's default state.
            safeSet(level, origin.m_7918_(3, 2, 0), Blocks.f_50154_.m_49966_()
                    .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), boundingBox);

            // 构建平顶（顶部）
            for (int x = 0; x < width; ++x) {
                for (int z = 0; z < length; ++z) {
                    safeSet(level, origin.m_7918_(x, height, z), Blocks.f_50705_.m_49966_(), boundingBox);
                }
            }

            // 添加平顶边缘装饰
            for (int x = -1; x <= width; ++x) {
                for (int z = -1; z <= length; ++z) {
                    // Only the border of the 9 by 11 grid one block outside the roof is filled:
                    // 2×9 + 2×11 − 4 = 36 blocks, one layer above the roof.
                    if (x == -1 || x == width || z == -1 || z == length) {
                        safeSet(level, origin.m_7918_(x, height + 1, z), Blocks.f_50157_.m_49966_(), boundingBox);
                    }
                }
            }

            // 添加工作台
            safeSet(level, origin.m_7918_(1, 1, 1), Blocks.f_50091_.m_49966_(), boundingBox);

            // 添加熔炉
            safeSet(level, origin.m_7918_(5, 1, 1), Blocks.f_50094_.m_49966_()
                    .m_61124_(FurnaceBlock.f_48683_, Direction.WEST), boundingBox);
            // Both furnaces face west, toward the room's interior from the x=5 column.
            safeSet(level, origin.m_7918_(5, 1, 2), Blocks.f_50094_.m_49966_()
                    .m_61124_(FurnaceBlock.f_48683_, Direction.WEST), boundingBox);

            // 添加床
            safeSet(level, origin.m_7918_(1, 1, length - 2), Blocks.f_50028_.m_49966_()
                    .m_61124_(BedBlock.f_49440_, BedPart.HEAD)
                    .m_61124_(BedBlock.f_54117_, Direction.SOUTH), boundingBox);
            // Head at z=7 and foot at z=6, both facing south, so the head lies on the +z side as
            // the facing requires.
            safeSet(level, origin.m_7918_(1, 1, length - 3), Blocks.f_50028_.m_49966_()
                    .m_61124_(BedBlock.f_49440_, BedPart.FOOT)
                    .m_61124_(BedBlock.f_54117_, Direction.SOUTH), boundingBox);

            // 添加箱子
            BlockPos chestPos = origin.m_7918_(width - 2, 1, length - 2);
            // The chest is placed directly rather than through safeSet, because its block entity
            // must be read back and filled right after placement.
            if (boundingBox.m_71051_(chestPos)) {
                level.m_7731_(chestPos, Blocks.f_50087_.m_49966_()
                        .m_61124_(ChestBlock.f_51478_, Direction.WEST), 2);
                if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
                    fillChest(chest, random);
                }
            }
        }

        // 安全设置方块（仅在边界框内）
        private void safeSet(WorldGenLevel level, BlockPos pos, BlockState state, BoundingBox box) {
            // Flag 2 sends the change to clients without notifying neighbouring blocks.
            if (box.m_71051_(pos)) {
                level.m_7731_(pos, state, 2);
            }
        }

        // 填充箱子物品（普通物品和工具）
        private void fillChest(ChestBlockEntity chest, RandomSource random) {
            // 普通物品池
            ItemStack[] basicItems = new ItemStack[]{
                    new ItemStack(Items.f_42406_, 1 + random.m_188503_(4)),
                    new ItemStack(Items.f_42410_, 1 + random.m_188503_(3)),
                    new ItemStack(Items.f_42580_, 1 + random.m_188503_(3)),
                    new ItemStack(Items.f_42486_, 1 + random.m_188503_(3)),
                    new ItemStack(Items.f_42405_, 1 + random.m_188503_(8)),
                    new ItemStack(Items.f_42398_, 1 + random.m_188503_(10)),
                    new ItemStack(Items.f_42413_, 1 + random.m_188503_(6)),
                    new ItemStack(Items.f_42416_, 1 + random.m_188503_(3)),
                    new ItemStack(Items.f_42000_, 1 + random.m_188503_(8)),
                    new ItemStack(Items.f_42594_, 1 + random.m_188503_(16)),
                    new ItemStack(Items.f_42647_, 1 + random.m_188503_(16)),
                    new ItemStack(Items.f_42447_, 1)
            };

            // 工具物品池
            ItemStack[] rareItems = new ItemStack[]{
                    new ItemStack(Items.f_42422_),
                    new ItemStack(Items.f_42423_),
                    new ItemStack(Items.f_42421_),
                    new ItemStack(Items.f_42427_),
                    new ItemStack(Items.f_42428_),
                    new ItemStack(Items.f_42426_),
                    new ItemStack(Items.f_42385_),
                    new ItemStack(Items.f_42386_),
                    new ItemStack(Items.f_42384_),
                    new ItemStack(Items.f_42383_)
            };

            // 随机填充箱子（3-7次）
            int slots = 3 + random.m_188503_(5);
            // Draws 3 to 7 times a random slot from 0 to 26 and a random stack from the basic
            // pool. Repeated slots overwrite earlier draws, so the chest can end up with fewer
            // stacks than draws.
            for (int i = 0; i < slots; i++) {
                int slot = random.m_188503_(27);
                ItemStack basicItem = basicItems[random.m_188503_(basicItems.length)];
                // Each stack is copied so that a pool entry drawn twice does not put the same
                // stack object into two slots.
                chest.m_6836_(slot, basicItem.m_41777_());
            }

            // 高概率生成工具（60%）
            if (random.m_188500_() < 0.6) {
                ItemStack rareItem = rareItems[random.m_188503_(rareItems.length)];
                // Only damageable items get damage, set to 50 + nextInt(max(1, maxDamage/2 − 50)).
                // For maxDamage 250 the bound is 75, giving damage 50 to 124. For maxDamage 59 the
                // bound falls to 1, so damage is exactly 50.
                if (rareItem.m_41776_() > 0) {
                    rareItem.m_41721_(50 + random.m_188503_(Math.max(1, rareItem.m_41776_() / 2 - 50)));
                }
                // The tool's slot is drawn independently and can overwrite a basic stack placed
                // above.
                chest.m_6836_(random.m_188503_(27), rareItem.m_41777_());
            }
        }
    }
}
