// Stand-in for Minecraft's Level: blocks, block entities, entities and biomes held in memory; records sounds, particles and events.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    public final boolean isClientSide;
    /**
     * Seeded with zero, so each level draws the same sequence, unlike Minecraft's unseeded level
     * random.
     */
    public final RandomSource random = RandomSource.create(0L);
    public boolean raining;
    // Recorded for reading: sounds [SoundEvent, x, y, z, volume, pitch, player], particles [options, x, y, z, count],
    // level events [id, pos, data], block events [pos, block, id, param], entity events [entity, id].
    public final List<Object[]> sounds = new ArrayList<>(), particles = new ArrayList<>(), levelEvents = new ArrayList<>(), blockEvents = new ArrayList<>(), entityEvents = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final ResourceKey<Biome> defaultBiome;
    private final RegistryAccess registries;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    private final List<Object[]> scheduledTicks = new ArrayList<>();

    protected Level(boolean isClientSide, ResourceKey<Level> dimension, ResourceKey<Biome> defaultBiome, RegistryAccess registries) {
        this.isClientSide = isClientSide; this.dimension = dimension; this.defaultBiome = defaultBiome; this.registries = registries;
    }

    private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id)); }

    public boolean isClientSide() { return isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return registries; }
    /**
     * Returns null here unless a subclass overrides it; Minecraft's server levels return their
     * server.
     */
    public MinecraftServer getServer() { return null; }
    public long getGameTime() { return gameTime; }
    public boolean isRaining() { return raining; }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
    /**
     * Both limits are fixed for every dimension here, while Minecraft reads them from the
     * dimension type, so its Nether spans 0 to 256.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }

    // Blocks
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /**
     * Unlike Minecraft, flags are ignored, positions outside the build height are accepted and
     * neighbouring blocks are not told of the change.
     */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && !state.is(old.getBlock())) { blockEntities.remove(pos); tickers.remove(pos); be.setRemoved(); be = null; }
        if (be != null) be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null) {
            be.setLevel(this);
            blockEntities.put(pos, be);
            BlockEntityTicker<?> ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) tickers.put(pos, ticker);
            be.onLoad();
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
            NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, state));
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        levelEvent(2001, pos, Block.getId(state));
        // Drops one of the block's own item rather than what Minecraft's loot tables give.
        if (drop && !isClientSide && state.getBlock().asItem() != Items.AIR)
            addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new Object[]{pos.immutable(), block, gameTime + delay}); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    // Biomes, chunks and heightmaps
    public LevelChunk getChunkAt(BlockPos pos) { return chunks.computeIfAbsent(new ChunkPos(pos), p -> new LevelChunk(this, p, registries.<Biome>registryOrThrow(Registries.BIOME).getHolderOrThrow(defaultBiome))); }
    public LevelChunk getChunk(BlockPos pos) { return getChunkAt(pos); }
    @Override public Holder<Biome> getBiome(BlockPos pos) {
        LevelChunk chunk = getChunkAt(pos);
        int i = Math.max(0, Math.min(chunk.getSections().length - 1, chunk.getSectionIndex(pos.getY())));
        return chunk.getSection(i).getNoiseBiome((pos.getX() >> 2) & 3, (pos.getY() >> 2) & 3, (pos.getZ() >> 2) & 3);
    }
    @Override public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return getMinBuildHeight();
    }
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }

    // Entities
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    @Override public boolean isUnobstructed(Entity entity) { return getEntitiesOfClass(Entity.class, entity.getBoundingBox(), e -> e != entity).isEmpty(); }

    // What players would see or hear
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Object[]{sound, x, y, z, volume, pitch, player}); }
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) { playSound(null, x, y, z, sound, source, volume, pitch); }
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Object[]{particle, x, y, z, 1}); }
    public void levelEvent(int id, BlockPos pos, int data) { levelEvents.add(new Object[]{id, pos.immutable(), data}); }
    public void broadcastEntityEvent(Entity entity, byte id) { entityEvents.add(new Object[]{entity, id}); }
    /**
     * Runs at once here, while Minecraft's server queues block events until later in the tick.
     */
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        blockEvents.add(new Object[]{pos.immutable(), block, id, param});
        BlockState state = getBlockState(pos);
        BlockEntity be = getBlockEntity(pos);
        if (state.is(block) && !state.triggerEvent(this, pos, id, param) && be != null) be.triggerEvent(id, param);
    }

    // Host: one game tick: scheduled block ticks (server), block entity tickers, then entities.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Minecraft ticks entities before block entities and also runs random block ticks and
        // weather; this stub ticks block entities first and runs neither.
        gameTime++;
        if (this instanceof ServerLevel server) {
            List<Object[]> due = scheduledTicks.stream().filter(t -> (long) t[2] <= gameTime).toList();
            scheduledTicks.removeAll(due);
            for (Object[] t : due) { BlockState s = getBlockState((BlockPos) t[0]); if (s.is((Block) t[1])) s.tick(server, (BlockPos) t[0], random); }
        }
        for (Map.Entry<BlockPos, BlockEntityTicker<?>> t : List.copyOf(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(t.getKey());
            if (be != null && !be.isRemoved()) ((BlockEntityTicker) t.getValue()).tick(this, t.getKey(), be.getBlockState(), be);
        }
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
