package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GolemGatherItemsGoal extends Goal {
    private final SakuraGolemEntity golem;
    private ItemEntity targetItem;
    private BlockPos targetChestPos;
    private final double speedModifier;
    private final int searchRadius = 16;

    public GolemGatherItemsGoal(SakuraGolemEntity golem, double speedModifier) {
        this.golem = golem;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Runs only on the server, where item entities and chest contents can be read and changed.
        if (golem.level().isClientSide()) {
            return false;
        }
        // Must be active and have its mouth empty
        if (!golem.isActive() || !golem.isMouthEmpty()) return false;

        // Search for nearby items
        List<ItemEntity> items = golem.level().getEntitiesOfClass(ItemEntity.class, golem.getBoundingBox().inflate(searchRadius));
        // Takes the first live item that has a matching chest, so both the item and its chest are
        // known before the goal starts.
        for (ItemEntity itemEntity : items) {
            if (itemEntity.isAlive() && !itemEntity.getItem().isEmpty()) {
                // Check if we have a chest to put this item in
                BlockPos validChest = findValidChestFor(itemEntity.getItem());
                if (validChest != null) {
                    this.targetItem = itemEntity;
                    this.targetChestPos = validChest;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends as soon as the mouth holds something, which hands control to the deposit
        // goal.
        return this.targetItem != null && this.targetItem.isAlive() && golem.isMouthEmpty() && !golem.getNavigation().isStuck();
    }

    @Override
    public void start() {
        if (this.targetItem != null) {
            golem.getNavigation().moveTo(this.targetItem, this.speedModifier);
        }
    }

    @Override
    public void tick() {
        if (golem.level().isClientSide()) {
            return;
        }
        // STOP CONDITION 1: Item entity is null or no longer exists
        if (this.targetItem == null || !this.targetItem.isAlive()) {
            this.stop();
            return;
        }

        // 1. Look at the item
        golem.getLookControl().setLookAt(this.targetItem, 30.0F, 30.0F);

        // The path is rebuilt every 10 ticks because the item entity can drift or be pushed.
        if (golem.tickCount % 10 == 0) {
            golem.getNavigation().moveTo(this.targetItem, this.speedModifier);
        }


        double distanceSq = golem.distanceToSqr(this.targetItem);
        // A squared distance of 4.0 equals 2 blocks.
        if (distanceSq <= 4.0) { // If within 2 blocks
            ItemStack groundStack = this.targetItem.getItem();
            if (!groundStack.isEmpty() && this.targetChestPos != null) {

                // 1. Take the item
                ItemStack mouthCopy = groundStack.copy();
                // Only one item is taken per trip, and the rest of the stack stays on the ground
                // for later trips.
                mouthCopy.setCount(1);
                golem.setItemSlot(EquipmentSlot.MAINHAND, mouthCopy);
                groundStack.shrink(1);

                // 2. If the stack is empty, remove the entity
                if (groundStack.isEmpty()) {
                    this.targetItem.discard();
                }

                // 3. HAND OFF to DepositGoal immediately
                golem.setTargetDepositPos(this.targetChestPos);
            }
            // The goal stops after reaching the item, even if the stack was empty or no chest was
            // set.
            stop(); // This clears targetItem and targetChestPos
        }
        // 3. STOP CONDITION 2: Navigation failed or finished
        else if (golem.getNavigation().isDone()) {
            stop();
        }
    }

    @Override
    public void stop() {
        this.targetItem = null;
        this.targetChestPos = null;
        super.stop();
    }

    /**
     * This uses the same whitelist and space rules as the deposit goal's search, so both goals
     * agree on which chests qualify.
     */
    public BlockPos findValidChestFor(ItemStack stack) {
        BlockPos golemPos = golem.blockPosition();

        // Scan every block position in the cube around the golem
        for (BlockPos pos : BlockPos.betweenClosed(golemPos.offset(-searchRadius, -searchRadius, -searchRadius),
                golemPos.offset(searchRadius, searchRadius, searchRadius))) {

            BlockEntity be = golem.level().getBlockEntity(pos);

            // Only exact FrostChestEntity instances count
            if (be != null && be.getClass() == FrostChestEntity.class) {
                if (be instanceof FrostChestEntity frostChest) {

                    // 1. Matches the whitelist?
                    SimpleContainer chestInv = frostChest.inventory;
                    boolean isWhitelisted = false;
                    for (int i = 0; i < chestInv.getContainerSize(); i++) {
                        if (ItemStack.isSameItemSameComponents(chestInv.getItem(i), stack)) {
                            isWhitelisted = true;
                            break;
                        }
                    }

                    // 2. Is there physically room for this item?
                    if (isWhitelisted && chestInv.canAddItem(stack)) {

                        return pos.immutable(); // Found a valid, non-full, whitelisted chest
                    }
                }
            }
        }

        // Nothing valid in the search area
        return null;
    }
}
