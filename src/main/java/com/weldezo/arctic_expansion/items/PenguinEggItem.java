/*
 * Throws a penguin egg on use: plays the throw sound, spawns and launches a PenguinEggEntity on
 * the server, and uses up one item unless the player is in creative mode.
 */
package com.weldezo.arctic_expansion.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like an egg; the PenguinEggEntity it becomes hatches a penguin where it lands.
 */
public class PenguinEggItem extends Item {
    public PenguinEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A random float in [0, 1) makes the divisor fall in [0.8, 1.2), so pitch ranges from
        // about 0.33 to 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.EGG_THROW, SoundSource.PLAYERS,
                0.5F, 0.4F / (level.random.nextFloat() * 0.4F + 0.8F));
        // The projectile is spawned only on the server; clients see it once it syncs.
        if (!level.isClientSide) {
            // Velocity 1.5 with inaccuracy 1.0, along the player's look.
            PenguinEggEntity egg = new PenguinEggEntity(level, player);
            egg.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(egg);
        }
        // Shrinks on both sides so the client's held stack matches the server's.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        // Gives success on the client, which swings the arm, and consume on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
