// Stand-in for Minecraft (not the real game): a dimension's blocks, block entities, entities, time, weather and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level implements LevelAccessor, LevelHeightAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));

    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public boolean thundering;
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public void m_46715_(long dayTime) { this.dayTime = dayTime; }
    public boolean m_46470_() { return thundering; }
    public DamageSources m_269111_() { return damageSources; }
    public abstract List<? extends Player> m_6907_();
    @Override public int m_141937_() { return 0; }
    @Override public int m_151558_() { return ChunkAccess.HEIGHT; }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        // Any chunk asked for is created empty on the spot; the game loads or generates it through
        // its chunk source.
        return chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ).m_45588_(), k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
    }

    private LevelChunk chunkAt(BlockPos pos) { return getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    public BlockState m_8055_(BlockPos pos) { return chunkAt(pos).m_8055_(pos); }

    /**
     * The flags are ignored here: no neighbour updates or client syncing follow, as they would in
     * the game.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = chunkAt(pos).m_6978_(pos, state, false);
        if (old == null) return false;
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity entity = state.m_60734_().newBlockEntity(pos, state);
            if (entity == null) blockEntities.remove(pos);
            else blockEntities.put(pos, entity);
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** The y above the highest non-air block (the minimum build height for an empty column). */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return chunkAt(new BlockPos(x, 0, z)).m_5885_(type, x, z) + 1;
    }

    /**
     * Sounds are only recorded in the list here, with the player argument ignored; nothing is sent
     * to clients.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
}
