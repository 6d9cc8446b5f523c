/*
 * A sniffer that, on the server, drops ice shards on a random countdown while it is an adult
 * standing in a biome whose base temperature is at or below zero. It breeds only with its own
 * kind, eats ice shards, and produces an egg item instead of a baby entity. The countdown is a
 * plain field, rolled again whenever the entity is constructed.
 */
package com.weldezo.arctic_expansion.entity.custom;

import com.weldezo.arctic_expansion.items.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class FrozenSnifferEntity extends Sniffer {
    /**
     * Ticks left before the next shard. It only counts down on the server, for living adults in a
     * freezing biome.
     */
    private int timeUntilNextShard = 0;

    public FrozenSnifferEntity(EntityType<? extends Sniffer> entityType, Level level) {
        super(entityType, level);
        // nextInt(9000) gives 0 to 8999, so the wait is 1250 to 10249 ticks, about one to eight
        // and a half minutes at 20 ticks per second.
        this.timeUntilNextShard = this.random.nextInt(9000) + 1250;
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Only on the server, for living adults
        if (!this.level().isClientSide() && this.isAlive() && !this.isBaby()) {

            // --- CHECK BIOME TEMPERATURE ---
            Biome biome = this.level().getBiome(this.blockPosition()).value();
            // Uses the biome's base value rather than the temperature adjusted for the position,
            // so height does not affect whether shards drop.
            float temperature = biome.getBaseTemperature();

            // If the biome is at or below 0.0
            if (temperature <= 0.0F) {
                // Outside cold biomes the timer pauses; it does not reset.
                timeUntilNextShard--;

                if (timeUntilNextShard <= 0) {
                    dropArcticShard();
                    this.timeUntilNextShard = this.random.nextInt(9000) + 1250;
                }
            }
        }
    }

    private void dropArcticShard() {
        this.playSound(SoundEvents.GLASS_BREAK, 1.0F, 0.5F);
        this.spawnAtLocation(ModItems.ICE_SHARD.get());
    }

    /**
     * Both animals must be FrozenSnifferEntity and in love, so an ordinary sniffer cannot pair
     * with this one.
     */
    @Override
    public boolean canMate(Animal otherAnimal) {
        return otherAnimal instanceof FrozenSnifferEntity
                && this.isInLove()
                && otherAnimal.isInLove();
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal otherParent) {
        // Both parents get a 6000-tick (five-minute) cooldown and leave love mode. An egg item is
        // dropped instead of a child entity being created.
        this.setAge(6000);
        otherParent.setAge(6000);
        this.resetLove();
        otherParent.resetLove();

        this.spawnAtLocation(ModItems.FROZEN_SNIFFER_EGG.get());
        level.broadcastEntityEvent(this, (byte)18);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Adds a goal-based breed step at priority 2, so that two frozen sniffers in love walk to
        // each other.
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
    }

    @Override
    public boolean isFood(ItemStack pStack) {
        // Ice shards are both what this sniffer drops and what puts it in love, so a pair's own
        // output can feed it.
        return pStack.is(ModItems.ICE_SHARD);
    }
}
