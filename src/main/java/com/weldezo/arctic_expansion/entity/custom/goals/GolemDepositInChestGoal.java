/*
 * Moves the item held in the golem's main hand into a nearby frost chest. start reuses a target
 * position already stored on the golem or searches for one; tick walks there, opens the chest once
 * within reach, waits 10 ticks, then adds the item and closes the chest. The target is stored on
 * the golem, not in this goal, so it survives stop and is shared with whatever set it. stop closes
 * the chest at that target and resets the timer and the open flag.
 */
package com.weldezo.arctic_expansion.entity.custom.goals;

import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class GolemDepositInChestGoal extends Goal {
    private final SakuraGolemEntity golem;
    private final double speedModifier;
    /**
     * Half-width of the search cube: 16 blocks each way gives a 33 by 33 by 33 region, 35,937
     * positions checked per search.
     */
    private final int searchRadius = 16;

    /**
     * Ticks counted since the chest was opened; the deposit happens when it reaches 10.
     */
    private int depositTimer = 0;
    /**
     * Ensures triggerGolemOpen(true) is sent only once per attempt.
     */
    private boolean hasOpenedChest = false;

    public GolemDepositInChestGoal(SakuraGolemEntity golem, double speedModifier) {
        this.golem = golem;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }



    @Override
    public boolean canUse() {
        // Runs whenever the golem is active and holding something, even with no chest found yet;
        // tick keeps looking in that case.
        return golem.isActive() && !golem.isMouthEmpty();
    }

    @Override
    public void start() {
        // 1. We only CALCULATE if we don't have a valid target yet.
        // If we already have one (from the pickup), we SKIP searching and go straight to movement.
        if (golem.getTargetDepositPos() == null) {
            BlockPos backup = findValidChestFor(golem.getItemBySlot(EquipmentSlot.MAINHAND));
            if (backup != null) golem.setTargetDepositPos(backup);
        }

        BlockPos dest = golem.getTargetDepositPos();
        if (dest != null) {
            golem.getNavigation().moveTo(dest.getX(), dest.getY(), dest.getZ(), speedModifier);
        }
        super.start();
    }

    @Override
    public boolean canContinueToUse() {
        // Same test as canUse; stop calls made from tick only reset this goal's own fields, and
        // the goal keeps running while this stays true.
        return golem.isActive() && !golem.isMouthEmpty();
    }

    @Override
    public void stop() {
        // The target position is left set so the next start goes straight to it.
        BlockPos dest = golem.getTargetDepositPos();
        if (dest != null && golem.level().getBlockEntity(dest) instanceof FrostChestEntity frostChest) {
            frostChest.triggerGolemOpen(false);
        }
        depositTimer = 0;
        hasOpenedChest = false;
        super.stop();
    }

    @Nullable
    public BlockPos findValidChestFor(ItemStack stack) {
        BlockPos golemPos = golem.blockPosition();
        // Returns the first match in scan order, which is not necessarily the nearest chest.
        for (BlockPos pos : BlockPos.betweenClosed(golemPos.offset(-searchRadius, -searchRadius, -searchRadius),
                golemPos.offset(searchRadius, searchRadius, searchRadius))) {
            BlockEntity be = golem.level().getBlockEntity(pos);
            // The exact class check rejects subclasses of FrostChestEntity.
            if (be != null && be.getClass() == FrostChestEntity.class) {
                if (be instanceof FrostChestEntity frostChest) {
                    SimpleContainer chestInv = frostChest.inventory;
                    boolean isWhitelisted = false;
                    // A chest accepts an item only if one of its slots already holds the same item
                    // with the same components; canAddItem then confirms there is room.
                    for (int i = 0; i < chestInv.getContainerSize(); i++) {
                        if (ItemStack.isSameItemSameComponents(chestInv.getItem(i), stack)) {
                            isWhitelisted = true;
                            break;
                        }
                    }
                    if (isWhitelisted && chestInv.canAddItem(stack)) {
                        // betweenClosed yields one reused mutable position, so the match is copied
                        // before it is returned.
                        return pos.immutable();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void tick() {
        if (golem.level().isClientSide()) {
            return;
        }

        BlockPos dest = golem.getTargetDepositPos();

        // 1. Target Validation Logic
        if (dest == null) {
            // If we have no target, we keep searching in case a chest was just built nearby
            if (golem.tickCount % 10 == 0) {
                ItemStack mouthItem = golem.getItemBySlot(EquipmentSlot.MAINHAND);
                BlockPos newlyPlacedChest = findValidChestFor(mouthItem);
                if (newlyPlacedChest != null) {
                    golem.setTargetDepositPos(newlyPlacedChest);
                }
            }
            return;
        }

        BlockEntity beChest = golem.level().getBlockEntity(dest);

        // If we are moving but the target chest vanished or turned into something else
        if (!(beChest instanceof FrostChestEntity frostChest)) {
            // A vanished chest triggers a new search every 10 ticks, but the rest of this tick
            // still walks toward and looks at the old position.
            if (golem.tickCount % 10 == 0) {
                ItemStack mouthItem = golem.getItemBySlot(EquipmentSlot.MAINHAND);
                BlockPos newlyPlacedChest = findValidChestFor(mouthItem);
                if (newlyPlacedChest != null) {
                    golem.setTargetDepositPos(newlyPlacedChest);
                }
            }
        }

        // 2. Navigation Logic
        // If we are here but not moving, just move to it
        if (golem.getNavigation().isDone()) {
            // Re-issues the path whenever navigation finishes or fails, so the golem keeps heading
            // for the chest.
            golem.getNavigation().moveTo(dest.getX(), dest.getY(), dest.getZ(), this.speedModifier);
        }

        // 3. Vision & Interaction Logic
        golem.getLookControl().setLookAt(dest.getX() + 0.5, dest.getY() + 0.5, dest.getZ() + 0.5, 30.0F, 30.0F);

        // The chest's block box grown by 1.5 on every side is a 4 by 4 by 4 region; touching it
        // counts as within reach.
        AABB detectionZone = new AABB(dest).inflate(1.5);
        boolean isCloseEnough = golem.getBoundingBox().intersects(detectionZone);

        // Open chest when close
        if (isCloseEnough) {
            BlockEntity be = golem.level().getBlockEntity(dest);
            if (!(be instanceof FrostChestEntity frostChest)) {
                stop();
                return;
            }
            if (!hasOpenedChest) {
                frostChest.triggerGolemOpen(true);
                hasOpenedChest = true;
            }
        }

        // 4. Depositing Logic
        if (hasOpenedChest) {
            BlockEntity be = golem.level().getBlockEntity(dest);

            if (be instanceof FrostChestEntity frostChest) {
                depositTimer++;

                // The counter already reaches 1 in the tick the chest opens, so the deposit runs
                // nine ticks later.
                if (depositTimer >= 10) {
                    SimpleContainer chestInv = frostChest.inventory;
                    ItemStack mouthItem = golem.getItemBySlot(EquipmentSlot.MAINHAND);

                    if (!golem.isMouthEmpty()) {
                        int originalCount = mouthItem.getCount();
                        // addItem returns what did not fit, which becomes the new main hand item;
                        // an empty remainder leaves the mouth empty.
                        ItemStack remainder = chestInv.addItem(mouthItem);
                        golem.setItemSlot(EquipmentSlot.MAINHAND, remainder);
                        frostChest.setChanged();

                        // If nothing fit, this chest is full.
                        // Look for a new chest and end this attempt.
                        if (!remainder.isEmpty() && remainder.getCount() == originalCount) {
                            golem.setTargetDepositPos(null);
                            BlockPos newChest = findValidChestFor(mouthItem);

                            if (newChest != null) {
                                golem.setTargetDepositPos(newChest);
                            }
                            stop();
                            return;
                        }
                    }


                    // Reached after a full or partial fit: the chest is closed, and any rest is
                    // sent toward a newly searched chest.
                    frostChest.triggerGolemOpen(false);
                    if (golem.isMouthEmpty()) {
                        stop();
                    } else {
                        // The search may return null, leaving tick to keep scanning every 10
                        // ticks.
                        golem.setTargetDepositPos(findValidChestFor(golem.getItemBySlot(EquipmentSlot.MAINHAND)));
                        stop();
                    }
                }
            } else {
                stop();
            }
        }
    }
}
