/*
 * Generates chunks from one stored seed. m_213974_ fills each column with bedrock at y 0 and stone
 * up to a height built from six sine and cosine waves. m_214194_ then lays biome-dependent top
 * layers, water up to y 64 and stone into empty cells. During the AIR carving step, m_213679_
 * carves branching tunnels, ellipsoid rooms and sometimes one straight tunnel. Every Random is
 * seeded from the seed field mixed with values from the chunk, so the same seed and chunk give the
 * same blocks, while an UncannyGenerationManager, when it can be fetched, sets the chances for the
 * extra features; m_214096_ reports the wave height without the raise.
 */
package com.example.examplemod.worldgen.chunk;

import com.example.examplemod.worldgen.UncannyGenerationManager;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Legacy18ChunkGenerator extends ChunkGenerator {
    /**
     * Serializes two fields: biome_source, read from the inherited f_62137_, and seed. The group
     * order must match the (BiomeSource, long) constructor, because apply passes the decoded
     * values by position.
     */
    public static final Codec<Legacy18ChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(generator -> generator.f_62137_),
            Codec.LONG.fieldOf("seed").forGetter(generator -> generator.seed)
        ).apply(instance, Legacy18ChunkGenerator::new);
    });

    /**
     * The only per-instance state. Every Random in this class is seeded from it, and CODEC stores
     * it, so a reloaded generator rebuilds the same terrain and caves.
     */
    private final long seed;
    
    // Block constants
    private static final BlockState STONE = Blocks.f_50069_.m_49966_();
    private static final BlockState WATER = Blocks.f_49990_.m_49966_();
    private static final BlockState BEDROCK = Blocks.f_50752_.m_49966_();
    private static final BlockState GRASS_BLOCK = Blocks.f_50440_.m_49966_();
    private static final BlockState DIRT = Blocks.f_50493_.m_49966_();
    private static final BlockState SAND = Blocks.f_49992_.m_49966_();
    private static final BlockState SANDSTONE = Blocks.f_50062_.m_49966_();
    
    // Cave generation constants
    private static final int MAX_BRANCH_DEPTH = 2;
    
    /**
     * The codec reads the biome source back through f_62137_; seed is kept unchanged for all later
     * generation.
     */
    public Legacy18ChunkGenerator(BiomeSource biomeSource, long seed) {
        super(biomeSource);
        this.seed = seed;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * Its own seed parameter is ignored in favour of this.seed. Any carving step other than AIR
     * does nothing.
     */
    @Override
    public void m_213679_(WorldGenRegion region, long seed, RandomState random, BiomeManager biomeManager, 
                          StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
        // Only carve during the AIR carving step
        if (step == GenerationStep.Carving.AIR) {
            // Seeded with the same formula as generateTerrain's Random, but this instance draws a
            // single double, so the straight-tunnel decision is fixed for a given seed and chunk.
            Random rand = new Random(this.seed ^ chunk.m_7697_().m_45588_());
            
            // Try to get the uncanny generation manager
            UncannyGenerationManager uncanny = null;
            // A lookup that throws leaves uncanny null, which skips only the straight tunnel;
            // natural caves still run.
            try {
                // The manager is fetched only when the region's m_6018_() is a ServerLevel.
                if (region.m_6018_() instanceof ServerLevel) {
                    uncanny = UncannyGenerationManager.get(region.m_6018_());
                }
            } catch (Exception e) {
                // Manager not available
            }
            
            // Generate natural caves
            generateCaves(chunk, this.seed);
            
            // Chance for artificial looking caves
            if (uncanny != null && rand.nextDouble() < uncanny.getArtificialCaveChance()) {
                generateArtificialCave(chunk, this.seed);
            }
        }
    }
    
    /**
     * Carves a perfectly straight 3x3 tunnel across the chunk.
     * - Perfectly straight tunnels
     * - Even floor heights (no natural variation)
     * - Looks "too intentional"
     */
    private void generateArtificialCave(ChunkAccess chunk, long worldSeed) {
        // The extra constant in the XOR gives a stream separate from the rand of m_213679_, which
        // shares the other two terms.
        Random random = new Random(worldSeed ^ chunk.m_7697_().m_45588_() ^ 0x1E240);
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        
        // Starting position (must be within chunk)
        int startX = random.nextInt(16);
        int startZ = random.nextInt(16);
        // Centre row from 20 to 59; with dy from -1 to 1, the carved rows span 19 to 60.
        int y = random.nextInt(40) + 20; // Underground
        
        // Straight tunnel across the chunk in one of four directions
        int direction = random.nextInt(4);
        
        // Each of the 16 steps sets one axis to the step index (or 15 minus it), so the tunnel
        // always crosses the whole chunk. The start coordinate on that axis is overwritten; only
        // the perpendicular one matters.
        for (int length = 0; length < 16; length++) {
            int x = startX;
            int z = startZ;
            
            // Move in the chosen direction
            switch (direction) {
                // Directions 0 and 2 carve the same cells in opposite order, as do 1 and 3.
                // Direction 1 with startZ 7, for example, carves x 0 to 15 at z 6 to 8.
                case 0: z = length; break;
                case 1: x = length; break;
                case 2: z = 15 - length; break;
                case 3: x = 15 - length; break;
                default: break;
            }
            
            // 3 wide (perpendicular to direction) and 3 tall
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    // Even directions run along z, so the width goes on x; odd ones run along x
                    // and widen on z.
                    int bx = x + (direction % 2 == 0 ? dx : 0);
                    int bz = z + (direction % 2 == 1 ? dx : 0);
                    // Cells outside 0..15 are dropped, so a start at 0 or 15 leaves a tunnel only
                    // two blocks wide.
                    if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                        mutable.m_122178_(bx, y + dy, bz);
                        // Air is written whatever block is already there, unlike carveCaveSphere,
                        // which replaces only five terrain blocks.
                        chunk.m_6978_(mutable, Blocks.f_50016_.m_49966_(), false); // AIR
                    }
                }
            }
        }
    }
    
    /**
     * Runs 15 cave attempts from one Random whose seed combines the two fields of m_7697_() with
     * the world seed. Every room, tunnel and branch draws from that stream in order, so adding or
     * removing a draw anywhere changes all later caves of the chunk.
     */
    private void generateCaves(ChunkAccess chunk, long worldSeed) {
        // Use chunk position as seed for consistent generation
        long chunkSeed = chunk.m_7697_().f_45578_ * 341873128712L + 
                        chunk.m_7697_().f_45579_ * 132897987541L + 
                        worldSeed;
        // Long multiplication wraps on overflow, so the seed stays deterministic for any position.
        Random random = new Random(chunkSeed);
        
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        
        // Generate cave systems
        int caveAttempts = 15;
        
        for (int attempt = 0; attempt < caveAttempts; attempt++) {
            // Start points lie inside this chunk: m_45604_() plus 0 to 16, the same origin that
            // carveCaveSphere subtracts to get in-chunk indices.
            double caveX = chunk.m_7697_().m_45604_() + random.nextDouble() * 16.0;
            // Multiplying two uniform draws skews starts low. Y runs from 8 to just under 128,
            // averaging 8 + 0.25 × 120 = 38.
            double caveY = random.nextDouble() * random.nextDouble() * 120.0 + 8.0;
            double caveZ = chunk.m_7697_().m_45605_() + random.nextDouble() * 16.0;
            
            // One attempt in four also carves a room at the start point and then sends 1 to 4
            // tunnels out of it instead of one.
            int tunnels = 1;
            
            // Large rooms
            if (random.nextInt(4) == 0) {
                generateCaveRoom(chunk, random, caveX, caveY, caveZ, mutable);
                tunnels += random.nextInt(4);
            }
            
            for (int tunnel = 0; tunnel < tunnels; ++tunnel) {
                // Yaw covers a full turn; pitch stays within ±0.125 radians, so tunnels start
                // nearly level.
                float yaw = random.nextFloat() * (float)Math.PI * 2.0F;
                float pitch = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                // Width is 0 to 3. One tunnel in ten is widened by a factor of 1 to 4, up to about
                // 12.
                float width = random.nextFloat() * 2.0F + random.nextFloat();
                
                if (random.nextInt(10) == 0) {
                    width *= random.nextFloat() * random.nextFloat() * 3.0F + 1.0F;
                }
                
                // startNode 0 and nodeCount 0 make generateCaveTunnel choose its own length; depth
                // 0 lets it branch.
                generateCaveTunnel(chunk, random, caveX, caveY, caveZ, width, yaw, pitch, 0, 0, 1.0D, mutable, 0);
            }
        }
    }
    
    /**
     * Walks a tunnel one block per node from startNode to nodeCount, carving an ellipsoid at most
     * nodes with a radius that swells toward the middle of the run. At one node in the middle half
     * it splits into two side branches and stops.
     */
    private void generateCaveTunnel(ChunkAccess chunk, Random random, double x, double y, double z, 
                                   float width, float yaw, float pitch, int startNode, int nodeCount, 
                                   double scale, BlockPos.MutableBlockPos mutable, int depth) {
        // Branches start at depth 1 with widths from 0.5 to under 1.0, so they fail the width > 1
        // test below and do not split again; this check bounds any deeper call.
        if (depth >= MAX_BRANCH_DEPTH) return;
        
        // Chunk centre, in the same block coordinates as x and z, used for the reach test and the
        // carve window.
        double centerX = chunk.m_7697_().m_45604_() + 8;
        double centerZ = chunk.m_7697_().m_45605_() + 8;
        
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        
        // A fresh tunnel gets 112 minus 0..27, so 85 to 112 nodes.
        if (nodeCount <= 0) {
            int range = 16 * 7;
            nodeCount = range - random.nextInt(range / 4);
        }
        
        boolean largeRoom = false;
        // A startNode of -1 starts halfway along, never branches and carves at every node.
        if (startNode == -1) {
            startNode = nodeCount / 2;
            largeRoom = true;
        }
        
        // Split point in the middle half: with 100 nodes it falls from 25 to 74.
        int branchNode = random.nextInt(nodeCount / 2) + nodeCount / 4;
        
        for (int node = startNode; node < nodeCount; ++node) {
            // Radius follows a sine arch: with width 2 it is 1.5 at both ends and 3.5 at the
            // midpoint.
            double horizontalScale = 1.5D + Math.sin((float)node * (float)Math.PI / (float)nodeCount) * width;
            double verticalScale = horizontalScale * scale;
            
            float cos = (float)Math.cos(pitch);
            float sin = (float)Math.sin(pitch);
            
            x += Math.cos(yaw) * cos;
            y += sin;
            z += Math.sin(yaw) * cos;
            
            // Pitch decays by 0.7 per node, so tunnels level out. The turn rates decay and take
            // new random kicks of up to about 2 (pitch) and 4 (yaw); the rates are applied before
            // they are updated, so a kick takes effect from the next node.
            pitch *= 0.7F;
            pitch += pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            
            pitchChange *= 0.8F;
            yawChange *= 0.5F;
            
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
            
            // Both branches get the current node and nodeCount, so they cover only the remaining
            // nodes, turned 90 degrees left and right with a third of the pitch. The parent then
            // returns, so the tunnel forks rather than continuing.
            if (!largeRoom && node == branchNode && width > 1.0F && nodeCount > 0) {
                generateCaveTunnel(chunk, random, x, y, z, random.nextFloat() * 0.5F + 0.5F, 
                                 yaw - ((float)Math.PI / 2F), pitch / 3.0F, node, nodeCount, 1.0D, mutable, depth + 1);
                generateCaveTunnel(chunk, random, x, y, z, random.nextFloat() * 0.5F + 0.5F, 
                                 yaw + ((float)Math.PI / 2F), pitch / 3.0F, node, nodeCount, 1.0D, mutable, depth + 1);
                return;
            }
            
            // Outside room mode, a quarter of nodes are skipped at random; they still move the
            // tunnel but neither carve nor run the reach test.
            if (largeRoom || random.nextInt(4) != 0) {
                double deltaX = x - centerX;
                double deltaZ = z - centerZ;
                double nodesLeft = nodeCount - node;
                // Width plus 18 blocks of slack. With width 2 and 40 nodes left, a node 50 blocks
                // from the centre gives 2500 - 1600 = 900 > 400 and stops, because one block per
                // node cannot bring it back in range.
                double maxWidth = width + 2.0F + 16.0F;
                
                // Stop once the tunnel can no longer reach this chunk
                if (deltaX * deltaX + deltaZ * deltaZ - nodesLeft * nodesLeft > maxWidth * maxWidth) {
                    return;
                }
                
                // Only nodes within 16 blocks plus twice the radius of the centre carve;
                // carveCaveSphere clips anything outside the chunk.
                if (x >= centerX - 16.0D - horizontalScale * 2.0D && 
                    z >= centerZ - 16.0D - horizontalScale * 2.0D && 
                    x <= centerX + 16.0D + horizontalScale * 2.0D && 
                    z <= centerZ + 16.0D + horizontalScale * 2.0D) {
                    carveCaveSphere(chunk, x, y, z, horizontalScale, verticalScale, mutable);
                }
            }
        }
    }
    
    /**
     * A room is an ellipsoid whose horizontal and vertical radii are drawn separately from 1 to 7,
     * the horizontal one first.
     */
    private void generateCaveRoom(ChunkAccess chunk, Random random, double x, double y, double z, 
                                 BlockPos.MutableBlockPos mutable) {
        carveCaveSphere(chunk, x, y, z, 1.0F + random.nextFloat() * 6.0F, 1.0F + random.nextFloat() * 6.0F, mutable);
    }
    
    /**
     * Carves the cells of this chunk that fall inside an ellipsoid around the centre, flattened at
     * the floor. Matching terrain below y 10 turns to lava, the rest to air.
     */
    private void carveCaveSphere(ChunkAccess chunk, double centerX, double centerY, double centerZ, 
                                 double horizontalSize, double verticalSize, BlockPos.MutableBlockPos mutable) {
        // Bounds are converted to in-chunk indices and padded by one. The padding also covers the
        // cast rounding toward zero rather than down for negative coordinates.
        int minX = (int)(centerX - horizontalSize) - chunk.m_7697_().m_45604_() - 1;
        int maxX = (int)(centerX + horizontalSize) - chunk.m_7697_().m_45604_() + 1;
        int minY = (int)(centerY - verticalSize) - 1;
        int maxY = (int)(centerY + verticalSize) + 1;
        int minZ = (int)(centerZ - horizontalSize) - chunk.m_7697_().m_45605_() - 1;
        int maxZ = (int)(centerZ + horizontalSize) - chunk.m_7697_().m_45605_() + 1;
        
        // Clamped to the chunk's 16 columns and to rows 1 to 119 (maxY is exclusive), so y 0 is
        // never carved.
        minX = Math.max(minX, 0);
        maxX = Math.min(maxX, 16);
        minY = Math.max(minY, 1);
        maxY = Math.min(maxY, 120);
        minZ = Math.max(minZ, 0);
        maxZ = Math.min(maxZ, 16);
        
        for (int bx = minX; bx < maxX; ++bx) {
            // Offsets are measured from block centres (+0.5) and divided by the radius, so a value
            // of 1 marks the ellipsoid surface.
            double deltaX = (bx + chunk.m_7697_().m_45604_() + 0.5D - centerX) / horizontalSize;
            
            for (int bz = minZ; bz < maxZ; ++bz) {
                double deltaZ = (bz + chunk.m_7697_().m_45605_() + 0.5D - centerZ) / horizontalSize;
                
                // Columns outside the horizontal ellipse are skipped before any y loop.
                if (deltaX * deltaX + deltaZ * deltaZ < 1.0D) {
                    for (int by = maxY - 1; by >= minY; --by) {
                        double deltaY = (by + 0.5D - centerY) / verticalSize;
                        
                        // deltaY > -0.7 cuts a flat floor. For centre y 30.5 and vertical radius
                        // 5, a column on the axis carves 27 to 34 rather than 26 to 34.
                        if (deltaY > -0.7D && deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ < 1.0D) {
                            mutable.m_122178_(bx, by, bz);
                            BlockState state = chunk.m_8055_(mutable);
                            
                            // Carve stone, dirt, grass, sand, or sandstone (only natural terrain blocks)
                            if (state.m_60713_(STONE.m_60734_()) || 
                                state.m_60713_(DIRT.m_60734_()) ||
                                state.m_60713_(GRASS_BLOCK.m_60734_()) ||
                                state.m_60713_(SAND.m_60734_()) ||
                                state.m_60713_(SANDSTONE.m_60734_())) {
                                
                                // Lava in deep caves
                                if (by < 10) {
                                    // Given the minY clamp to 1, this covers rows 1 to 9.
                                    chunk.m_6978_(mutable, Blocks.f_49991_.m_49966_(), false); // Lava
                                } else {
                                    chunk.m_6978_(mutable, Blocks.f_50016_.m_49966_(), false); // AIR
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The surface layers, bedrock and water up to 64 are written here over earlier blocks; stone
     * only where nothing stands yet, so the blocks of the noise step below the surface stay.
     */
    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structures, RandomState random, ChunkAccess chunk) {
        // Cases are tested in order per cell: above the surface, y 0, the surface, the three cells
        // beneath, four sandstone cells, then empty cells. For a column with no flags and surface
        // 50, that gives 51 to 64 water, 50 grass and 47 to 49 dirt. For a desert column at 70, it
        // gives sand from 67 to 70 and sandstone from 63 to 66.
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        
        // Loop through every column in the chunk
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Get biome at surface level
                Holder<Biome> biome = chunk.m_203495_(x >> 2, 15, z >> 2);
                boolean isDesert = biome.m_203565_(Biomes.f_48203_);
                boolean isBadlands = biome.m_203565_(Biomes.f_48159_);
                boolean isSnowy = biome.m_203565_(Biomes.f_186761_) ||
                                 biome.m_203565_(Biomes.f_48152_);
                
                // Get the height of the terrain at this column
                int surfaceHeight = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                
                // Build the column from bottom to top
                for (int y = region.m_141937_(); y < region.m_151558_(); y++) {
                    // The y range runs from the region's m_141937_() up to, not including,
                    // m_151558_(); any cells below y 0 can only reach the last case.
                    mutable.m_122178_(x, y, z);
                    
                    // Tested before y == 0, so bedrock goes in only when the surface is at or
                    // above 0. With the limit of 64 from m_6337_, a column whose surface is 64 or
                    // higher gets no water.
                    if (y > surfaceHeight) {
                        // Air or water above the surface
                        if (y <= m_6337_()) {
                            chunk.m_6978_(mutable, WATER, false);
                        }
                        // else leave air
                    } else if (y == 0) {
                        // Bedrock at the very bottom
                        chunk.m_6978_(mutable, BEDROCK, false);
                    } else if (y == surfaceHeight) {
                        // Surface block - biome-specific
                        if (isDesert || isBadlands) {
                            // Desert and badlands both take sand, and those flags win over snow
                            // when several are set.
                            chunk.m_6978_(mutable, SAND, false);
                        } else if (isSnowy) {
                            chunk.m_6978_(mutable, Blocks.f_50127_.m_49966_(), false); // Snow Block
                        } else {
                            chunk.m_6978_(mutable, GRASS_BLOCK, false);
                        }
                    } else if (y >= surfaceHeight - 3) {
                        // Just below surface
                        if (isDesert || isBadlands) {
                            chunk.m_6978_(mutable, SAND, false);
                        } else {
                            chunk.m_6978_(mutable, DIRT, false);
                        }
                    } else if (y >= surfaceHeight - 7 && (isDesert || isBadlands)) {
                        // Sandstone layer under desert and badlands sand
                        chunk.m_6978_(mutable, SANDSTONE, false);
                    } else if (chunk.m_8055_(mutable).m_60795_()) {
                        // Stone for everything between the surface layers and bedrock
                        chunk.m_6978_(mutable, STONE, false);
                    }
                }
            }
        }
    }

    @Override
    public void m_6929_(WorldGenRegion region) {
        // Not needed for this simple implementation
    }

    @Override
    public int m_6331_() {
        // A constant 256. generateHeight never exceeds 158, so only a floating offset of 98 or
        // more makes terrain reach it.
        return 256; // Max height
    }

    /**
     * Completes with the same chunk once generateTerrain has run on the given executor; an
     * exception there completes the future exceptionally. Blender, random and structureManager are
     * not used.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, 
                                                   RandomState random, StructureManager structureManager, 
                                                   ChunkAccess chunk) {
        // Generate terrain on the given executor
        return CompletableFuture.supplyAsync(() -> {
            generateTerrain(chunk);
            return chunk;
        }, executor);
    }
    
    /**
     * Fills each column from y 0 to its wave height plus the floating offset, with bedrock at the
     * bottom and stone or a random stray block above. It may then set one stone block high up.
     */
    private void generateTerrain(ChunkAccess chunk) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Same seed formula as the Random in m_213679_. Draws come in a fixed order: floating
        // chance, offset if floating, watcher chance, per-cell stray rolls, watcher position.
        // Changing one shifts all the rest.
        Random random = new Random(seed ^ chunk.m_7697_().m_45588_());
        
        // Try to get the uncanny generation manager
        boolean isFloatingChunk = false;
        int floatingOffset = 0;
        boolean hasWatcherStructure = false;
        double wrongBlockChance = 0.0;
        
        try {
            // Uncanny effects apply only while a server runs (the chunk being generated belongs to
            // no level yet). onChunkGenerated runs once per call.
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // With no server, nothing is drawn here and every uncanny feature stays off.
            if (server != null) {
                UncannyGenerationManager uncanny = UncannyGenerationManager.get(server.m_129783_());
                uncanny.onChunkGenerated();

                // Chance for floating terrain
                isFloatingChunk = random.nextDouble() < uncanny.getFloatingTerrainChance();
                // The offset is 1 to getMaxFloatingOffset(). If that is 0 or less, nextInt throws,
                // and the catch leaves the offset at 0 with the watcher and stray-block settings
                // at their defaults.
                floatingOffset = isFloatingChunk ? random.nextInt(uncanny.getMaxFloatingOffset()) + 1 : 0;

                // Chance for watcher structure
                hasWatcherStructure = random.nextDouble() < uncanny.getWatcherStructureChance();

                // Chance for wrong blocks
                wrongBlockChance = uncanny.getWrongBlockChance();
            }
        } catch (Exception e) {
            // Manager not available
            // Fall back to default (no uncanny features)
        }
        
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // World coordinates go to generateHeight, so neighbouring chunks join up, and
                // m_214096_ can use the same formula.
                int worldX = chunk.m_7697_().m_45604_() + x;
                int worldZ = chunk.m_7697_().m_45605_() + z;
                
                // Generate terrain height using multiple octaves of noise
                int height = generateHeight(worldX, worldZ, random);
                
                // Apply floating terrain offset to entire column
                int actualHeight = height + floatingOffset;
                
                // Fill from bottom to height
                for (int y = 0; y <= actualHeight; y++) {
                    // The offset only raises the top; filling still starts at y 0, so height 70
                    // with offset 5 is solid from 0 to 75.
                    mutable.m_122178_(x, y, z);
                    
                    if (y == 0) {
                        chunk.m_6978_(mutable, BEDROCK, false);
                    } else {
                        // Random wrong blocks scattered in terrain
                        if (wrongBlockChance > 0 && y > 1 && y < actualHeight && random.nextDouble() < wrongBlockChance) {
                            // Only cells strictly between y 1 and the top can be stray, so y 1 and
                            // the top cell stay stone. The chance test short-circuits, so nothing
                            // is drawn when the chance is 0.
                            BlockState wrongBlock = getWrongBlock(random);
                            chunk.m_6978_(mutable, wrongBlock, false);
                        } else {
                            chunk.m_6978_(mutable, STONE, false);
                        }
                    }
                }
            }
        }
        
        // Generate watcher structure if flagged
        if (hasWatcherStructure) {
            // Place a marker block somewhere in the chunk
            int watcherX = random.nextInt(16);
            int watcherZ = random.nextInt(16);
            // A single STONE block. If the column there reaches this height, it lands inside
            // terrain. Its position depends on how many stray-block rolls came before.
            int watcherY = random.nextInt(60) + 80; // Floating 80-139 blocks up
            
            mutable.m_122178_(watcherX, watcherY, watcherZ);
            chunk.m_6978_(mutable, STONE, false);
        }
    }
    
    /**
     * Generates wrong blocks for scattered terrain anomalies.
     * These blocks create visual discontinuities in the terrain.
     */
    private BlockState getWrongBlock(Random random) {
        // Uniform over seven states, BEDROCK among them; the array is rebuilt on each call.
        BlockState[] wrongBlocks = {
            Blocks.f_50080_.m_49966_(),
            Blocks.f_50134_.m_49966_(),
            Blocks.f_50135_.m_49966_(),
            BEDROCK,
            Blocks.f_50075_.m_49966_(),
            Blocks.f_50074_.m_49966_(),
            Blocks.f_50141_.m_49966_()
        };
        return wrongBlocks[random.nextInt(wrongBlocks.length)];
    }
    
    /**
     * Height depends only on x, z and the seed field; the random argument plays no part, which
     * lets m_214096_ match generateTerrain.
     */
    private int generateHeight(int x, int z, Random random) {
        // Low frequencies for smooth, not spiky terrain
        
        // Multi-octave noise with varied sine/cosine curves (lower = smoother)
        double scale1 = 0.00081; // Very large features (hills)
        // Wavelength is 2π divided by the scale: about 7,757 blocks for scale1 and about 84 for
        // scale6.
        double scale2 = 0.00213; // Medium features
        double scale3 = 0.00571; // Small features (bumps)
        double scale4 = 0.01337; // Fine details
        double scale5 = 0.0312;  // Micro details
        double scale6 = 0.0751;  // Nano details
        
        // Seed-based noise offsets for unique terrain
        double offsetX1 = ((seed & 0xFFFF) * 0.000013);
        double offsetZ1 = (((seed >> 8) & 0xFFFF) * 0.000013);
        double offsetX2 = (((seed >> 16) & 0xFFFF) * 0.000013);
        double offsetZ2 = (((seed >> 24) & 0xFFFF) * 0.000013);
        double offsetX3 = (((seed >> 32) & 0xFFFF) * 0.000013);
        double offsetZ3 = (((seed >> 40) & 0xFFFF) * 0.000013);
        // Each offset is a 16-bit slice of the seed, so the maxima are 65535 × 0.000013 ≈ 0.85, ×
        // 0.000017 ≈ 1.11 and × 0.000019 ≈ 1.25.
        double offsetX4 = (((seed >> 4) & 0xFFFF) * 0.000017);
        double offsetZ4 = (((seed >> 12) & 0xFFFF) * 0.000017);
        double offsetX5 = (((seed >> 20) & 0xFFFF) * 0.000017);
        double offsetZ5 = (((seed >> 28) & 0xFFFF) * 0.000017);
        double offsetX6 = (((seed >> 36) & 0xFFFF) * 0.000019);
        double offsetZ6 = (((seed >> 44) & 0xFFFF) * 0.000019);
        
        // Layer different wave patterns for more interesting terrain; the offsets shift each wave's
        // phase (up to about 1.2 radians), not the block coordinates
        double noise1 = Math.sin(x * scale1 + offsetX1) * Math.cos(z * scale1 + offsetZ1);
        double noise2 = Math.sin(x * scale2 + offsetX2) * Math.cos(z * scale2 + offsetZ2);
        double noise3 = Math.sin(x * scale3 + offsetX3 + (z * scale3 + offsetZ3) * 0.7) * Math.cos(z * scale3 + offsetZ3);
        double noise4 = Math.sin(x * scale4 + offsetX4) * Math.sin(z * scale4 * 1.3 + offsetZ4);
        double noise5 = Math.cos(x * scale5 * 1.1 + offsetX5) * Math.sin(z * scale5 + offsetZ5);
        double noise6 = Math.sin(x * scale6 + offsetX6) * Math.cos(z * scale6 + offsetZ6);
        
        // Combine with different weights for more organic appearance
        double combined = noise1 * 40.0 + noise2 * 25.0 + noise3 * 15.0 + 
                         noise4 * 8.0 + noise5 * 4.0 + noise6 * 2.0;
        
        // Base height around 64 (sea level)
        int baseHeight = m_6337_();
        // Each wave is a product of two values in [-1, 1], so combined stays within ±94, the sum
        // of the weights. Height before clamping therefore lies from -30 to 158, and the lower
        // bound of 1 is the one that can apply. The cast truncates toward zero: -3.7 adds -3.
        int height = baseHeight + (int)combined;
        
        // Clamp between 1 and 200
        return Math.max(1, Math.min(height, 200));
    }

    @Override
    public int m_6337_() {
        // Serves both as the water ceiling in m_214194_ and as the base of generateHeight.
        return 64; // Sea level
    }

    @Override
    public int m_142062_() {
        // Matches the bedrock row that generateTerrain writes at y 0.
        return 0; // Min Y
    }

    /**
     * Gives the same value for every heightmap type, from world x and z. generateHeight never
     * draws from the Random made here.
     */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types heightmapType, 
                        LevelHeightAccessor level, RandomState random) {
        // Same height noise as terrain generation
        // Reported height uses the same formula as terrain but without floatingOffset.
        return generateHeight(x, z, new Random(seed));
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) {
        // Empty column (simplified implementation)
        // Returns an empty column starting at y 0.
        return new NoiseColumn(0, new BlockState[0]);
    }

    /**
     * Appends two lines to info, the second with the stored seed; random and pos are not used.
     */
    @Override
    public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
        info.add("Why do you hate me...?");
        info.add("Uncanny Seed: " + this.seed);
    }
}
