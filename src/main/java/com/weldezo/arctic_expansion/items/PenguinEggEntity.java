/*
 * Thrown penguin egg projectile: when it hits anything it spawns, on the server, a baby penguin at
 * its own position, with a variant chosen from the dimension, the hit height and the biome, then
 * removes itself. The shooting constructor ties the projectile to its thrower and the PENGUIN_EGG
 * entity type, and getDefaultItem gives the penguin egg item it is drawn as.
 */
package com.weldezo.arctic_expansion.items;

import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;
import com.weldezo.arctic_expansion.entity.custom.PenguinVariant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.HitResult;

public class PenguinEggEntity extends ThrowableItemProjectile {

    // Constructor used by the entity type
    public PenguinEggEntity(EntityType<? extends PenguinEggEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Constructor for shooting
    public PenguinEggEntity(Level level, LivingEntity shooter) {
        super(ModEntities.PENGUIN_EGG.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.PENGUIN_EGG.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);

        // Spawning happens only on the server side, where the level is a ServerLevel; the client
        // copy of the projectile skips this block and is just discarded.
        if (!level().isClientSide && level() instanceof ServerLevel serverLevel) {

            // containing floors each coordinate, so a hit at y = -0.3 becomes block y -1, which
            // later selects SKULK.
            BlockPos hitPos = BlockPos.containing(result.getLocation());
            int yLevel = hitPos.getY();

            ResourceLocation dimension = serverLevel.dimension().location();
            Holder<Biome> biomeHolder = serverLevel.getBiome(hitPos);

            PenguinVariant chosenVariant = determineVariant(dimension, yLevel, biomeHolder, level(), hitPos);

            // Spawning a baby penguin
            PenguinEntity penguin = ModEntities.PENGUIN.get().create(serverLevel);
            if (penguin != null) {
                // The penguin appears at the egg's exact position with the egg's yaw and zero
                // pitch, not at the centre of hitPos.
                penguin.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0f);
                // A negative age makes the penguin a baby
                penguin.setAge(-24000);
                // finalizeSpawn runs with SPAWN_EGG and no group data before setVariant, so the
                // biome-based variant is the last value written and is the one the penguin keeps.
                penguin.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(hitPos), MobSpawnType.SPAWN_EGG, null);
                penguin.setVariant(chosenVariant);
                serverLevel.addFreshEntity(penguin);
            }
        }
        // Runs on both sides and for every hit, so the egg never survives a collision.
        this.discard();
    }

    // Priority:
    // 1. Nether
    // 2. End
    // 3. Below y = 0
    // 4. Cherry Grove
    // 5. The mod's frozen blossoms biome
    // 6. Snowy Slopes
    // 7. Any other biomes (Normal penguin by default)
    private PenguinVariant determineVariant(ResourceLocation dim, int y, Holder<Biome> biome, Level level, BlockPos hitPos) {
        // Checks run in order and the first match wins; only the path is compared, so any
        // namespace with "the_nether" matches, and a hit below y 0 in the overworld gives SKULK
        // before any biome is checked.
        if (dim.getPath().equals("the_nether")) {
            return PenguinVariant.NETHER;
        }

        if (dim.getPath().equals("the_end")) {
            return PenguinVariant.END;
        }

        if (y < 0) {
            return PenguinVariant.SKULK;
        }

        if (biome.is(Biomes.CHERRY_GROVE)) {
            return PenguinVariant.CHERRY;
        }

        // The mod's own biome is matched by its full id string; a biome without a registry key
        // gives null here and falls through to the next check.
        ResourceLocation biomeLocation = level.getBiome(hitPos).unwrapKey().map(ResourceKey::location).orElse(null);

        if (biomeLocation != null && biomeLocation.toString().equals("teatms_arctic_expansion:frozen_blossoms")){
            return PenguinVariant.CHERRY;
        }

        if (biome.is(Biomes.SNOWY_SLOPES)) {
            return PenguinVariant.FROZEN;
        }

        // Returning the normal variant by default
        return PenguinVariant.NORMAL;
    }
}
