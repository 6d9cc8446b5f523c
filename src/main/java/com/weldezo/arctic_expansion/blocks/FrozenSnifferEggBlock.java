package com.weldezo.arctic_expansion.blocks;

import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.FrozenSnifferEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A sniffer egg that cracks through the same HATCH stages as the vanilla one but hatches a baby
 * frozen sniffer.
 */
public class FrozenSnifferEggBlock extends SnifferEggBlock {
    public FrozenSnifferEggBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int stage = state.getValue(HATCH);
        if (stage < MAX_HATCH_LEVEL) {
            // UPDATE_CLIENTS sends the new stage to clients without a neighbour update.
            level.playSound(null, pos, SoundEvents.SNIFFER_EGG_CRACK, SoundSource.BLOCKS, 0.7F, 0.9F + random.nextFloat() * 0.2F);
            level.setBlock(pos, state.setValue(HATCH, stage + 1), Block.UPDATE_CLIENTS);
            return;
        }
        level.playSound(null, pos, SoundEvents.SNIFFER_EGG_HATCH, SoundSource.BLOCKS, 0.7F, 0.9F + random.nextFloat() * 0.2F);
        level.removeBlock(pos, false);
        FrozenSnifferEntity sniffer = ModEntities.FROZEN_SNIFFER.get().create(level);
        if (sniffer != null) {
            // A negative age makes it a baby for 24000 ticks.
            Vec3 centre = pos.getCenter();
            sniffer.setAge(-24000);
            sniffer.moveTo(centre.x, centre.y, centre.z, random.nextFloat() * 360.0F, 0.0F);
            level.addFreshEntity(sniffer);
        }
    }
}
