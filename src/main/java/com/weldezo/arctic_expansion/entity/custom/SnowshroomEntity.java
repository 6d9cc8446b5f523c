/*
 * Reworks the mooshroom cow: shears turn an adult into a plain cow and drop snowballs, and an
 * empty bucket yields a powder snow bucket. Both are decided in mobInteract, and the inherited
 * lightning and shear hooks are left empty.
 */
package com.weldezo.arctic_expansion.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SnowshroomEntity extends MushroomCow {
    public SnowshroomEntity(EntityType<? extends MushroomCow> entityType, Level level) {
        super(entityType, level);
    }

    public static boolean checkMushroomSpawnRules(EntityType<MushroomCow> mushroomCow, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return false;
    }

    /**
     * Left empty, so a lightning strike runs none of the inherited handling for this entity.
     */
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
    }

    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        if (itemstack.is(Items.SHEARS) && !this.isBaby()) {
            // The drops and the cow swap happen on the server only; the client just plays the
            // sound and reports success.
            if (!this.level().isClientSide) {
                for(int i = 0; i < 3; ++i) {
                    // getY(1.0D) is the top of the bounding box, so the three snowballs appear at
                    // head height.
                    this.level().addFreshEntity(new ItemEntity(level(), this.getX(), this.getY(1.0D), this.getZ(), new ItemStack(Items.SNOWBALL)));
                }

                // The replacement cow copies position, rotation, health, age and any custom name;
                // the original is discarded only when the cow could be created.
                Cow cow = EntityType.COW.create(this.level());
                if (cow != null) {
                    cow.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                    cow.setHealth(this.getHealth());
                    cow.setAge(this.getAge());
                    if (this.hasCustomName()) {
                        cow.setCustomName(this.getCustomName());
                    }
                    this.level().addFreshEntity(cow);
                    this.discard();
                }
            }

            this.level().playSound(player, this.getX(), this.getY(), this.getZ(), SoundEvents.MOOSHROOM_SHEAR, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Damages the shears in whichever hand was used by one point.
            itemstack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else if (itemstack.is(Items.BUCKET) && !this.isBaby()) {
            this.level().playSound(player, this.getX(), this.getY(), this.getZ(), SoundEvents.BUCKET_FILL_POWDER_SNOW, SoundSource.PLAYERS, 1.0F, 1.0F);
            ItemStack filledBucket = new ItemStack(Items.POWDER_SNOW_BUCKET);
            // The held stack is replaced by what createFilledResult builds from the used bucket
            // and the filled one.
            player.setItemInHand(hand, ItemUtils.createFilledResult(itemstack, player, filledBucket));
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else{
            // Any other item, or a baby given shears or a bucket, returns PASS without calling the
            // inherited interaction.
            return InteractionResult.PASS;
        }
    }

    public void shear(SoundSource soundSource) {
    }
}
