/*
 * Wires the mod's entities and block entities into the game at startup. Mod-bus handlers attach
 * attribute sets and spawn rules to the entity types from ModEntities, bind entity renderers and
 * vanilla-based layer definitions, and bind the block entity renderers from ModBlockEntities.
 * onPlayerTick runs on every player tick; once a second on the server it gives Conduit Power to a
 * wet player who has a tamed normal penguin nearby. MUG_LAYER holds the layer id for the hot
 * chocolate mug model.
 */
package com.weldezo.arctic_expansion.events;

import com.weldezo.arctic_expansion.blocks.AuroraBottleRenderer;
import com.weldezo.arctic_expansion.blocks.FirewoodBlockRenderer;
import com.weldezo.arctic_expansion.blocks.FrostChestRenderer;
import com.weldezo.arctic_expansion.blocks.HotChocolateMugRenderer;
import com.weldezo.arctic_expansion.blocks.ModBlockEntities;
import com.weldezo.arctic_expansion.entity.ModEntities;
import com.weldezo.arctic_expansion.entity.ModModelLayers;
import com.weldezo.arctic_expansion.entity.client.FrozenSnifferRenderer;
import com.weldezo.arctic_expansion.entity.client.OrcaModel;
import com.weldezo.arctic_expansion.entity.client.PenguinModel;
import com.weldezo.arctic_expansion.entity.client.SakuraGolemModel;
import com.weldezo.arctic_expansion.entity.client.SnowshroomRenderer;
import com.weldezo.arctic_expansion.entity.custom.FrozenSnifferEntity;
import com.weldezo.arctic_expansion.entity.custom.OrcaEntity;
import com.weldezo.arctic_expansion.entity.custom.PenguinEntity;
import com.weldezo.arctic_expansion.entity.custom.PenguinVariant;
import com.weldezo.arctic_expansion.entity.custom.SakuraGolemEntity;
import com.weldezo.arctic_expansion.entity.custom.SnowboardRenderer;
import com.weldezo.arctic_expansion.entity.custom.SnowshroomEntity;

import java.util.List;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

@EventBusSubscriber(modid = "teatms_arctic_expansion", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    // --- Mug Model Layer Definition ---
    public static final ModelLayerLocation MUG_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "hot_chocolate_mug"), "main");


    // --- Attribute Registration ---
    @SubscribeEvent
    public static void registerAttribute(EntityAttributeCreationEvent event) {
        // Each entity type needs its attribute set here before any instance can exist; the values
        // come from each entity class's createAttributes builder.
        event.put(ModEntities.PENGUIN.get(), PenguinEntity.createAttributes().build());
        event.put(ModEntities.ORCA.get(), OrcaEntity.createAttributes().build());
        event.put(ModEntities.SAKURA_GOLEM.get(), SakuraGolemEntity.createAttributes().build());
        event.put(ModEntities.FROZEN_SNIFFER.get(), FrozenSnifferEntity.createAttributes().build());
        event.put(ModEntities.SNOWSHROOM.get(), SnowshroomEntity.createAttributes().build());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the type. Both mobs use on-ground
        // placement against the heightmap that ignores leaves, and each entity class's check
        // method decides individual spawns.
        event.register(ModEntities.PENGUIN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PenguinEntity::checkPenguinSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.ORCA.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, OrcaEntity::checkOrcaSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    // --- Entity Renderer Registration ---
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Penguin, orca and golem are drawn by GeckoLib renderers wrapped around their geo models.
        // The sniffer, snowshroom and snowboard use their own renderer classes, and the penguin
        // egg renders as a thrown item sprite.
        event.registerEntityRenderer(ModEntities.PENGUIN.get(), c -> new GeoEntityRenderer<>(c, new PenguinModel()));
        event.registerEntityRenderer(ModEntities.ORCA.get(), c -> new GeoEntityRenderer<>(c, new OrcaModel()));
        event.registerEntityRenderer(ModEntities.SAKURA_GOLEM.get(), c -> new GeoEntityRenderer<>(c, new SakuraGolemModel()));
        event.registerEntityRenderer(ModEntities.FROZEN_SNIFFER.get(), FrozenSnifferRenderer::new);
        event.registerEntityRenderer(ModEntities.SNOWSHROOM.get(), SnowshroomRenderer::new);
        event.registerEntityRenderer(ModEntities.SNOWBOARD.get(), SnowboardRenderer::new);
        event.registerEntityRenderer(ModEntities.PENGUIN_EGG.get(), ThrownItemRenderer::new);
    }

    // --- SnowShroom & FrozenSniffer Layer Definition ---
    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The frozen sniffer and snowshroom layers reuse the vanilla sniffer and cow body meshes,
        // so their renderers bake the same geometry as those mobs.
        event.registerLayerDefinition(ModModelLayers.FROZEN_SNIFFER, SnifferModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SNOWSHROOM, CowModel::createBodyLayer);
    }

    // --- Block Entity Renderer Registration ---
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // This handler receives the same RegisterRenderers event as onRegisterRenderers. It covers
        // only block entity renderers, each built from the supplied context.
        event.registerBlockEntityRenderer(ModBlockEntities.FROST_CHEST.get(), ctx -> new FrostChestRenderer(ctx));
        event.registerBlockEntityRenderer(ModBlockEntities.AURORA_BOTTLE.get(), ctx -> new AuroraBottleRenderer(ctx));
        event.registerBlockEntityRenderer(ModBlockEntities.FIREWOOD.get(), ctx -> new FirewoodBlockRenderer(ctx));
        event.registerBlockEntityRenderer(ModBlockEntities.HOT_CHOCOLATE_MUG.get(), ctx -> new HotChocolateMugRenderer(ctx));
    }

    // --- PLAYER TICK: PENGUIN CONDUIT POWER ---
    // A game-bus event, so the mod's constructor adds this listener to NeoForge.EVENT_BUS.
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Only run on the server, once every second (20 ticks)
        if (player.level().isClientSide || player.level().getGameTime() % 20 != 0) {
            return;
        }

        // 1. Check if player is in water OR raining
        if (player.isInWaterOrRain()) {

            // 2. Search for tamed normal-variant Penguins within 25 blocks
            AABB searchBox = player.getBoundingBox().inflate(25.0);
            // Ownership is matched by UUID, so wild penguins, penguins tamed by another player and
            // other variants are all ignored.
            List<PenguinEntity> penguins = player.level().getEntitiesOfClass(PenguinEntity.class, searchBox,
                    penguin -> penguin.isTame()
                            && player.getUUID().equals(penguin.getOwnerUUID())
                            && penguin.getVariant() == PenguinVariant.NORMAL
            );

            // 3. If at least one such Penguin is nearby, apply Conduit Power
            if (!penguins.isEmpty()) {

                // 260 ticks is 13 seconds at amplifier 0 (level I), far longer than the 20-tick
                // refresh, so the effect stays on without gaps while the conditions hold. It ends
                // at most 13 seconds after they stop. The two true flags mark the effect as
                // ambient and keep its particles visible.
                MobEffectInstance conduitEffect = new MobEffectInstance(
                        MobEffects.CONDUIT_POWER,
                        260,
                        0,
                        true,
                        true
                );

                player.addEffect(conduitEffect);
            }
        }
    }
}
