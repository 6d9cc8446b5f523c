/*
 * Checks that the files the mod points at really ship on the classpath. The first test builds a
 * renderer for each registered entity type, each listed block entity and each custom item
 * renderer, and collects the model, animation and texture locations they name across several
 * entity states. It then checks the number of distinct mod paths, checks that each path exists,
 * and checks that named animations exist in the JSON files. The second test reads every spawner in
 * the biome-modifier files and in one biome file and requires each spawner to name a registered
 * mob that has a spawn placement. The third test checks a tooltip line against the language text.
 */
package com.weldezo.arctic_expansion;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weldezo.arctic_expansion.blocks.*;
import com.weldezo.arctic_expansion.entity.custom.*;
import com.weldezo.arctic_expansion.items.ModItems;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import standin.Launcher;

class ResourcesTest {
    @Test
    void everyAssetTheRenderersNameShips() {
        var level = TestWorld.overworld();
        var renderers = Launcher.load().renderers();
        var paths = new HashSet<ResourceLocation>();
        // A GeckoLib renderer paired with a GeckoLib animatable adds three locations. Any other
        // pair is cast to EntityRenderer and Entity, so a non-entity argument there fails the test
        // with a ClassCastException.
        BiConsumer<Object, Object> add = (r, a) -> {
            if (r instanceof GeoRenderer g && a instanceof GeoAnimatable b) paths.addAll(Arrays.asList(g.getGeoModel().getModelResource(b), g.getGeoModel().getAnimationResource(b), g.getTextureLocation(b)));
            else paths.add(((EntityRenderer) r).getTextureLocation((Entity) a));
        };
        renderers.entityRenderers.forEach((type, provider) -> {
            var e = type.create(level);
            var r = provider.create(new EntityRendererProvider.Context());
            add.accept(r, e);
            // For each variant, the four s values give these states: s=0 is a baby (age -1), s=1
            // is an untamed adult, s=2 is a tame adult standing, and s=3 is a tame adult sitting.
            if (e instanceof PenguinEntity p) for (var v : PenguinVariant.values()) for (int s = 0; s < 4; s++) {
                p.setVariant(v); p.setAge(s == 0 ? -1 : 0); p.setTame(s > 1, false); p.setInSittingPose(s > 2); add.accept(r, p);
            }
            // The active golem is added again after override state 1 is set, so textures that only
            // those states select are collected too.
            if (e instanceof SakuraGolemEntity g) { g.setActive(true); add.accept(r, g); g.setOverrideState(1); add.accept(r, g); }
        });
        var pos = new BlockPos(0, 64, 0);
        // Each block is placed one block above the last, so the four blocks sit at y 65 through
        // 68.
        for (var b : List.of(ModBlocks.FROST_CHEST_BLOCK, ModBlocks.AURORA_BOTTLE_BLOCK, ModBlocks.FIREWOOD_BLOCK, ModBlocks.HOT_CHOCOLATE_MUG)) {
            level.setBlock(pos = pos.above(), b.get().defaultBlockState(), 3);
            var be = level.getBlockEntity(pos);
            // The renderer provider is looked up by the type of the block entity that the
            // placement created.
            var r = ((BlockEntityRendererProvider) renderers.blockEntityRenderers.get(be.getType())).create(new BlockEntityRendererProvider.Context());
            add.accept(r, be);
            // A second pass with steaming turned on collects any texture that only the steaming
            // chest uses.
            if (be instanceof FrostChestEntity c) { c.setSteaming(true); add.accept(r, c); }
        }
        // Each item is passed as the animatable for its own custom renderer.
        Launcher.load().itemExtensions().forEach((item, x) -> add.accept(x.getCustomRenderer(), item));
        // Null entries and vanilla assets are dropped. The HashSet has already merged paths that
        // more than one renderer shares.
        paths.removeIf(p -> p == null || p.getNamespace().equals("minecraft"));
        // This is an exact count of distinct paths, so any new or removed asset reference changes
        // it.
        assertEquals(56, paths.size());
        var cl = getClass().getClassLoader();
        for (var p : paths) assertNotNull(cl.getResource("assets/teatms_arctic_expansion/" + p.getPath()), p + "");
        for (var s : List.of("penguin/penguin slide waddle idle_shake idle", "orca/orca swim idle", "sakura_golem/sakura_golem inactive walk active", "block/frost_chest open close")) {
            var w = List.of(s.split(" "));
            assertTrue(JsonParser.parseReader(new InputStreamReader(cl.getResourceAsStream("assets/teatms_arctic_expansion/animations/" + w.get(0) + ".animation.json")))
                    .getAsJsonObject().getAsJsonObject("animations").keySet().containsAll(w.subList(1, w.size())), s);
        }
    }

    @Test
    void everySpawnerNamesAModMobWithASpawnPlacement() throws Exception {
        var placements = Launcher.load().spawnPlacements().predicates;
        // The folder is turned into a Path so that Files.list can walk it, which needs the data
        // directory to be reachable as a file-system path.
        var data = Path.of(getClass().getClassLoader().getResource("data/teatms_arctic_expansion").toURI());
        var spawners = new ArrayList<JsonElement>();
        try (var files = Files.list(data.resolve("neoforge/biome_modifier"))) {
            // A "spawners" member may be a single object or an array, and both shapes are kept as
            // they are for the loop below.
            for (var f : files.toList()) spawners.add(JsonParser.parseString(Files.readString(f)).getAsJsonObject().get("spawners"));
        }
        // In the biome file, "spawners" is an object keyed by category, and each of its values
        // holds the spawners for one category.
        JsonParser.parseString(Files.readString(data.resolve("worldgen/biome/frozen_blossoms.json"))).getAsJsonObject().getAsJsonObject("spawners").asMap().values().forEach(spawners::add);
        var types = new HashSet<String>();
        // A lone object is wrapped in a one-element list, so both shapes are walked the same way.
        for (var s : spawners) for (var e : s.isJsonArray() ? s.getAsJsonArray().asList() : List.of(s)) {
            var type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(e.getAsJsonObject().get("type").getAsString()));
            // The element's own JSON is the failure message, so a bad entry can be found in the
            // data files.
            assertTrue(type != null && placements.containsKey(type), e.toString());
            types.add(e.getAsJsonObject().get("type").getAsString());
        }
        // The set must match exactly, so adding a spawner for any other mob makes this fail.
        assertEquals(Set.of("teatms_arctic_expansion:penguin", "teatms_arctic_expansion:orca"), types);
    }

    @Test
    void tooltipReadsTheLanguageFile() {
        Launcher.load();
        var lines = new ArrayList<Component>();
        // Only the first tooltip line is compared, using an empty stack and an empty context.
        ModItems.LEGENDARY_ICE_CREAM.get().appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals("A treat of legend, never melting.", lines.get(0).getString());
    }
}
