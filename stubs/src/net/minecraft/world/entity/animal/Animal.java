// Stand-in for Minecraft's Animal: fed its food by a player at age 0 it falls in love for 600 ticks; two in love breed through spawnChildFromBreeding.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);

    public boolean isInLove() { return inLove > 0; }
    public void setInLoveTime(int ticks) { inLove = ticks; }
    public void resetLove() { inLove = 0; }
    public boolean canFallInLove() { return inLove <= 0; }
    /**
     * The player is ignored here, unlike Minecraft, which records them as the cause of the love.
     */
    public void setInLove(@Nullable Player player) { inLove = 600; level().broadcastEntityEvent(this, (byte) 18); }
    public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Feeding a baby is not handled here, unlike Minecraft, where its food also speeds up a
        // baby's growth.
        if (isFood(stack) && getAge() == 0 && canFallInLove()) {
            if (level().isClientSide()) return InteractionResult.CONSUME;
            if (!player.getAbilities().instabuild) stack.shrink(1);
            setInLove(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    // Breeding: a baby of getBreedOffspring at this parent, both parents at age 6000 and out of love.
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        // No experience is dropped here, unlike Minecraft, which drops experience orbs after
        // breeding when mob loot is on.
        AgeableMob baby = getBreedOffspring(level, partner);
        if (baby == null) return;
        baby.setAge(-24000);
        baby.moveTo(getX(), getY(), getZ(), 0, 0);
        setAge(6000);
        partner.setAge(6000);
        resetLove();
        partner.resetLove();
        level.broadcastEntityEvent(this, (byte) 18);
        level.addFreshEntity(baby);
    }

    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("InLove", inLove); }
    public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inLove = tag.getInt("InLove"); }
}
