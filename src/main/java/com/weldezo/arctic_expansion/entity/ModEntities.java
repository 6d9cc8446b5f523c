/*
 * Declares the mod's entity types through one deferred register. The types are four land
 * creatures, one water creature, a snowboard and a thrown penguin egg. Each supplier builds its
 * type lazily when registration fires, so these fields may only be read after register has been
 * given the mod event bus. The id passed to register and the one passed to build are the same
 * string in every entry.
 */
package com.weldezo.arctic_expansion.entity;

import com.weldezo.arctic_expansion.entity.custom.FrozenSnifferEntity;
import com.weldezo.arctic_expansion.entity.custom.OrcaEntity;
import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;
import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;
import com.weldezo.arctic_expansion.entity.custom.SnowboardEntity;
import com.weldezo.arctic_expansion.entity.custom.SnowshroomEntity;
import com.weldezo.arctic_expansion.items.PenguinEggEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "teatms_arctic_expansion");

    /**
     * The hitbox is 0.9 blocks wide and 1.0 tall. The next four mob types reuse the same size.
     */
    public static final Supplier<EntityType<PenguinEntity>> PENGUIN =
            ENTITY_TYPES.register("penguin", () -> EntityType.Builder.of(PenguinEntity::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.0F).build("penguin"));

    /**
     * WATER_CREATURE counts orcas against the water mob spawn cap rather than the land one.
     */
    public static final Supplier<EntityType<OrcaEntity>> ORCA =
            ENTITY_TYPES.register("orca", () -> EntityType.Builder.of(OrcaEntity::new, MobCategory.WATER_CREATURE)
                    .sized(0.9F, 1.0F).build("orca"));

    public static final Supplier<EntityType<SakuraGolemEntity>> SAKURA_GOLEM =
            ENTITY_TYPES.register("sakura_golem", () -> EntityType.Builder.of(SakuraGolemEntity::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.0F).build("sakura_golem"));

    public static final Supplier<EntityType<FrozenSnifferEntity>> FROZEN_SNIFFER =
            ENTITY_TYPES.register("frozen_sniffer", () -> EntityType.Builder.of(FrozenSnifferEntity::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.0F).build("frozen_sniffer"));

    public static final Supplier<EntityType<SnowshroomEntity>> SNOWSHROOM =
            ENTITY_TYPES.register("snowshroom", () -> EntityType.Builder.of(SnowshroomEntity::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.0F).build("snowshroom"));

    /**
     * MISC keeps the snowboard out of mob spawn caps. Its flat 1.2 by 0.3 box suits a board lying
     * on the ground.
     */
    public static final Supplier<EntityType<SnowboardEntity>> SNOWBOARD =
            ENTITY_TYPES.register("snowboard", () -> EntityType.Builder.of(SnowboardEntity::new, MobCategory.MISC)
                    .sized(1.2F, 0.3F).build("snowboard"));

    public static final Supplier<EntityType<PenguinEggEntity>> PENGUIN_EGG =
            ENTITY_TYPES.register("penguin_egg", () -> EntityType.Builder.of(PenguinEggEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build("penguin_egg"));

    /**
     * Must be called once with the mod event bus before any supplier here is read.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
