/*
 * A 27-slot chest that acts as a hot spring when a lit campfire sits directly below it. serverTick
 * reads the block below on every tick and updates two flags: steaming for any lit campfire, and
 * soul steaming for a lit soul campfire. When a flag changes it resends the block to clients,
 * keeps the shared ACTIVE_HOT_SPRINGS set in step and, when steaming starts, melts nearby ice
 * once. Every 80 ticks a steaming chest gives bathing players an effect, and a soul-steaming chest
 * converts cows in the water and crafts one soul spring recipe from floating items. clientTick
 * uses the synced flags to add particles and sounds over nearby water, and triggerEvent or
 * triggerGolemOpen play the open and close animations.
 */
package com.weldezo.arctic_expansion.blocks;

import com.weldezo.arctic_expansion.data.SoulSpringRecipe;
import com.weldezo.arctic_expansion.effects.ModEffects;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.SnowshroomEntity;
import com.weldezo.arctic_expansion.items.ModItems;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FrostChestEntity extends BlockEntity implements GeoBlockEntity {
    private boolean isSteaming;
    private boolean isSoulSteaming;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Shared by every chest and holds bare positions only, with no level attached. The server adds
     * a position while a chest is steaming and removes it when steaming stops or the chest is
     * removed. It is not saved, so onLoad rebuilds it.
     */
    public static final Set<BlockPos> ACTIVE_HOT_SPRINGS = ConcurrentHashMap.newKeySet();
    /**
     * AABB(pos).inflate(10) spans 21 blocks per axis, from x-10 to x+11. The betweenClosed scans
     * cover x-10 through x+10, which is also 21 blocks per axis.
     */
    private static final int HOT_SPRING_RADIUS = 10;
    /**
     * Recipes are tried in this order and only the first match is crafted. An earlier recipe
     * therefore wins over a later one when the pool satisfies both.
     */
    public static final List<SoulSpringRecipe> SOUL_SPRING_RECIPES = List.of(
            new SoulSpringRecipe(
                    Map.of(
                            Items.END_ROD, 1,
                            ModItems.ICE_SHARD.get(), 3,
                            Items.EMERALD, 1
                    ),
                    new ItemStack(ModItems.LUCKY_COIN.get(), 1)
            ),
            new SoulSpringRecipe(
                    Map.of(
                            Items.MUSIC_DISC_CAT, 1,
                            ModItems.ICE_SHARD.get(), 8
                    ),
                    new ItemStack(ModItems.SNOW_DAY_MUSIC_DISC.get(), 1)
            ),
            new SoulSpringRecipe(
                    Map.of(Items.ICE, 1),
                    new ItemStack(Items.BLUE_ICE, 1)
            )
    );
    public final SimpleContainer inventory = new SimpleContainer(27) {
        @Override
        public void setChanged() {
            super.setChanged();
            // This forwards inventory changes to the block entity, so the chunk is marked as
            // changed and the inventory is saved.
            FrostChestEntity.this.setChanged();
        }
    };

    public FrostChestEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FROST_CHEST.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition length in ticks. The predicate keeps the controller running
        // while a FrostChestEntity still occupies this position. The trigger names "open" and
        // "close" must match the names used in triggerEvent and triggerGolemOpen.
        controllers.add(new AnimationController<>(this, "controller", 5, (state) -> {
            BlockEntity blockEntity = this.level.getBlockEntity(this.worldPosition);
            if (blockEntity instanceof FrostChestEntity be) {
                return PlayState.CONTINUE;
            }

            return PlayState.STOP;
        }).triggerableAnim("open", RawAnimation.begin().thenPlay("open")).triggerableAnim("close", RawAnimation.begin().thenPlay("close")));
    }

    public boolean triggerEvent(int id, int param) {
        // Id 1 opens and id 2 closes. Returning false for any other id leaves the event unhandled.
        if (id == 1) {
            this.triggerAnim("controller", "open");
            return true;
        } else if (id == 2) {
            this.triggerAnim("controller", "close");
            return true;
        } else {
            return false;
        }
    }

    public void triggerGolemOpen(boolean open) {
        if (open) {
            // A null player means every nearby player hears the sound. The pitch is random between
            // 0.9 and 1.0.
            this.level.playSound(null, this.getBlockPos(), SoundEvents.SHULKER_BOX_OPEN, SoundSource.BLOCKS, 0.5F, this.level.random.nextFloat() * 0.1F + 0.9F);
            this.triggerAnim("controller", "open");
        } else {
            this.level.playSound(null, this.getBlockPos(), SoundEvents.SHULKER_BOX_CLOSE, SoundSource.BLOCKS, 0.5F, this.level.random.nextFloat() * 0.1F + 0.9F);
            this.triggerAnim("controller", "close");
        }
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("isSteaming", this.isSteaming);
        tag.putBoolean("isSoulSteaming", this.isSoulSteaming);
        // These keys must match the ones loadAdditional reads.
        tag.put("inventory", this.inventory.createTag(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.isSteaming = tag.getBoolean("isSteaming");
        this.isSoulSteaming = tag.getBoolean("isSoulSteaming");
        // The list that createTag writes holds compound tags.
        this.inventory.fromTag(tag.getList("inventory", Tag.TAG_COMPOUND), registries);
    }

    public boolean isSteaming() {
        return this.isSteaming;
    }

    public boolean isSoulSteaming() {
        return this.isSoulSteaming;
    }

    public void setSteaming(boolean steaming) {
        this.isSteaming = steaming;
    }

    public void setSoulSteaming(boolean steaming) {
        this.isSoulSteaming = steaming;
    }

    /**
     * Only the two flags are added here; the inventory is not. clientTick depends on these flags
     * reaching the client.
     */
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putBoolean("isSteaming", this.isSteaming);
        tag.putBoolean("isSoulSteaming", this.isSoulSteaming);
        return tag;
    }

    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        this.isSteaming = tag.getBoolean("isSteaming");
        this.isSoulSteaming = tag.getBoolean("isSoulSteaming");
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The vanilla packet built here carries the tag from getUpdateTag, which handleUpdateTag
        // reads on the client.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public void onLoad() {
        super.onLoad();
        // This restores the spring's place in the static set from the saved flag, because the set
        // itself is not persisted.
        if (!this.level.isClientSide && this.isSteaming) {
            ACTIVE_HOT_SPRINGS.add(this.worldPosition);
        }

    }

    public void setRemoved() {
        super.setRemoved();
        if (!this.level.isClientSide) {
            ACTIVE_HOT_SPRINGS.remove(this.worldPosition);
        }

    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FrostChestEntity chest) {
        BlockState below = level.getBlockState(pos.below());
        // The tag check short-circuits, so LIT is only read from blocks that have it. Reading it
        // from a block without LIT would throw. The soul campfire is in the vanilla campfires tag,
        // so a lit soul campfire sets both flags.
        boolean isSteaming = below.is(BlockTags.CAMPFIRES) && below.getValue(BlockStateProperties.LIT);
        boolean isSoulSteaming = below.is(Blocks.SOUL_CAMPFIRE) && below.getValue(BlockStateProperties.LIT);
        // Each flag change resends the block so clients see the new steam state. UPDATE_ALL also
        // notifies neighbours.
        if (chest.isSoulSteaming != isSoulSteaming) {
            chest.isSoulSteaming = isSoulSteaming;
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            chest.setChanged();
        }

        if (chest.isSteaming != isSteaming) {
            // The ice scan runs only when steaming changes from off to on. It does not run again
            // while the flag stays true.
            if (isSteaming) {
                ACTIVE_HOT_SPRINGS.add(chest.getBlockPos());
                runInitialIceScan(level, pos);
            } else {
                ACTIVE_HOT_SPRINGS.remove(chest.getBlockPos());
            }

            chest.isSteaming = isSteaming;
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            chest.setChanged();
        }

        // Game time divisible by 80 means once every 80 ticks.
        if (chest.isSteaming && level.getGameTime() % 80L == 0L) {
            AABB aura = new AABB(pos).inflate(HOT_SPRING_RADIUS);
            level.getEntitiesOfClass(Player.class, aura).forEach((p) -> {
                if (p.isInWater()) {
                    // The effect lasts 200 ticks at amplifier 0. Because it is reapplied every 80
                    // ticks, it stays active while the player remains in the water and runs for up
                    // to 200 ticks after they leave.
                    p.addEffect(new MobEffectInstance(ModEffects.ARCTIC_COMFORT_EFFECT.getDelegate(), 200, 0, true, true));
                }

            });
        }

        if (chest.isSoulSteaming && level.getGameTime() % 80L == 0L) {
            AABB aura = new AABB(pos).inflate(HOT_SPRING_RADIUS);
            // Plain cows bathing in a soul spring turn into snowshrooms
            level.getEntitiesOfClass(Cow.class, aura).forEach((cow) -> {
                // Mushroom cows and snowshrooms are also Cow instances, so they are skipped here
                // to keep them from being converted.
                if (!(cow instanceof MushroomCow)) {
                    if (!(cow instanceof SnowshroomEntity)) {
                        if (cow.isInWater()) {
                            SnowshroomEntity snowshroom = cow.convertTo(ModEntities.SNOWSHROOM.get(), true);
                            // convertTo can return null, in which case no effect or sound is
                            // played.
                            if (snowshroom != null) {
                                level.levelEvent(3001, snowshroom.blockPosition(), 0);
                                snowshroom.playSound(SoundEvents.MOOSHROOM_CONVERT, 0.5F, 1.0F);
                            }
                        }
                    }
                }
            });
            // Only living items that are in water count toward the pool. Items elsewhere in the
            // box are ignored.
            List<ItemEntity> itemsInPool = level.getEntitiesOfClass(ItemEntity.class, aura).stream().filter((item) -> {
                return item.isInWater() && item.isAlive();
            }).toList();
            if (!itemsInPool.isEmpty()) {
                Map<Item, Integer> poolTotals = new HashMap<>();
                Iterator<ItemEntity> poolIterator = itemsInPool.iterator();

                while (poolIterator.hasNext()) {
                    ItemEntity entity = poolIterator.next();
                    Item item = entity.getItem().getItem();
                    int count = entity.getItem().getCount();
                    // Stacks are totalled by item type. For example, two entities holding 2 and 1
                    // ice shards give a total of 3.
                    poolTotals.put(item, poolTotals.getOrDefault(item, 0) + count);
                }

                Iterator<SoulSpringRecipe> recipeIterator = SOUL_SPRING_RECIPES.iterator();

                // Only the first recipe matching the pool is crafted
                SoulSpringRecipe recipe;
                do {
                    if (!recipeIterator.hasNext()) {
                        // When no recipe matches, nothing is consumed and serverTick ends here.
                        return;
                    }

                    recipe = recipeIterator.next();
                } while (!recipe.matches(poolTotals));

                // This is a mutable copy, so counting down the amounts still needed never changes
                // the shared recipe map.
                Map<Item, Integer> toConsume = new HashMap<>(recipe.ingredients());
                // The default spawn point is just above the chest's centre. It is used only if no
                // entity gets consumed.
                double spawnX = pos.getX() + 0.5D;
                double spawnY = pos.getY() + 1.0D;
                double spawnZ = pos.getZ() + 0.5D;
                Iterator<ItemEntity> consumeIterator = itemsInPool.iterator();

                while (consumeIterator.hasNext()) {
                    ItemEntity entity = consumeIterator.next();
                    Item item = entity.getItem().getItem();
                    if (toConsume.containsKey(item) && toConsume.get(item) > 0) {
                        ItemStack stack = entity.getItem();
                        int needed = toConsume.get(item);
                        int available = stack.getCount();
                        // Each entity gives up as much as is still needed. For example, with 3
                        // shards needed, an entity with 2 is emptied and discarded, then 1 is
                        // taken from an entity with 5, which keeps 4.
                        int taken = Math.min(needed, available);
                        toConsume.put(item, needed - taken);
                        stack.shrink(taken);
                        if (stack.isEmpty()) {
                            entity.discard();
                        } else {
                            entity.setItem(stack);
                        }

                        // The result appears where the last consumed entity was.
                        spawnX = entity.getX();
                        spawnY = entity.getY();
                        spawnZ = entity.getZ();
                    }
                }

                // The recipe's stack is copied so the shared result is never handed out or
                // changed. At most one craft happens every 80 ticks.
                ItemEntity craftedItem = new ItemEntity(level, spawnX, spawnY, spawnZ, recipe.result().copy());
                craftedItem.setDeltaMovement(0.0D, 0.25D, 0.0D);
                level.addFreshEntity(craftedItem);
                level.levelEvent(3001, BlockPos.containing(spawnX, spawnY, spawnZ), 0);
                level.playSound(null, spawnX, spawnY, spawnZ, SoundEvents.SOUL_ESCAPE, SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }

    }

    private static void runInitialIceScan(Level level, BlockPos centerPos) {
        // 21×21×21 = 9,261 positions are checked. Water is set with UPDATE_ALL so clients and
        // neighbours update.
        Iterable<BlockPos> area = BlockPos.betweenClosed(centerPos.offset(-HOT_SPRING_RADIUS, -HOT_SPRING_RADIUS, -HOT_SPRING_RADIUS), centerPos.offset(HOT_SPRING_RADIUS, HOT_SPRING_RADIUS, HOT_SPRING_RADIUS));
        Iterator<BlockPos> areaIterator = area.iterator();

        while (areaIterator.hasNext()) {
            BlockPos target = areaIterator.next();
            // Only plain ice is matched. Other ice blocks are left in place.
            if (level.getBlockState(target).is(Blocks.ICE)) {
                level.setBlock(target, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
            }
        }

    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, FrostChestEntity chest) {
        if (chest.isSteaming()) {
            Iterable<BlockPos> area = BlockPos.betweenClosed(pos.offset(-HOT_SPRING_RADIUS, -HOT_SPRING_RADIUS, -HOT_SPRING_RADIUS), pos.offset(HOT_SPRING_RADIUS, HOT_SPRING_RADIUS, HOT_SPRING_RADIUS));
            Iterator<BlockPos> areaIterator = area.iterator();

            while (areaIterator.hasNext()) {
                BlockPos targetPos = areaIterator.next();
                // Only water with air above it, meaning an exposed surface, gets particles or
                // sound.
                if (level.getBlockState(targetPos).is(Blocks.WATER) && level.getBlockState(targetPos.above()).isAir()) {
                    // Each qualifying block has a 50% chance of a particle every tick. Soul
                    // steaming swaps bubbles for soul fire flames, placed at a random x and z
                    // within the block, 0.9 above its base.
                    if (level.random.nextFloat() < 0.5F) {
                        if (chest.isSoulSteaming) {
                            level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, targetPos.getX() + level.random.nextDouble(), targetPos.getY() + 0.9D, targetPos.getZ() + level.random.nextDouble(), 0.0D, 0.02D, 0.0D);
                        } else {
                            level.addParticle(ParticleTypes.BUBBLE_COLUMN_UP, targetPos.getX() + level.random.nextDouble(), targetPos.getY() + 0.9D, targetPos.getZ() + level.random.nextDouble(), 0.0D, 0.02D, 0.0D);
                        }
                    }

                    // A 1% chance per block per tick plays a quiet bubble sound at pitch 0.6 to
                    // 1.0.
                    if (level.random.nextFloat() < 0.01F) {
                        level.playLocalSound(targetPos.getX(), targetPos.getY(), targetPos.getZ(), SoundEvents.BUBBLE_COLUMN_UPWARDS_AMBIENT, SoundSource.BLOCKS, 0.2F, 0.6F + level.random.nextFloat() * 0.4F, false);
                    }
                }
            }

        }
    }
}
