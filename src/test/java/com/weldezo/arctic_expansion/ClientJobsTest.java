/*
 * Tests the mod's client-side wiring against a loaded environment, and each test records what the
 * renderers ask for. The shared buffer source logs the texture path of every buffer requested and
 * the position of every vertex sent. Tests compare these against expected paths and corners. The
 * tests cover client setup and the config screen, a renderer for every entity type, rotation of
 * block renderers by FACING, variant and state texture choice, the snowshroom snowball poses, and
 * the lazily built item renderers.
 */
package com.weldezo.arctic_expansion;

import static com.weldezo.arctic_expansion.entity.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weldezo.arctic_expansion.blocks.*;
import com.weldezo.arctic_expansion.entity.ModModelLayers;
import com.weldezo.arctic_expansion.entity.client.*;
import com.weldezo.arctic_expansion.entity.custom.*;
import com.weldezo.arctic_expansion.items.ModItems;
import java.io.*;
import java.util.*;
import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.Launcher;

class ClientJobsTest {
    /**
     * Every test instance loads the environment; its mods, renderers and item extensions are what
     * the tests read.
     */
    final Launcher.Loaded loaded = Launcher.load();
    final ClientLevel level = new ClientLevel();
    final EntityRendererProvider.Context ctx = new EntityRendererProvider.Context();
    /**
     * Gets one path for each getBuffer call, in call order; several tests compare the whole list
     * or parts of it.
     */
    final List<String> textures = new ArrayList<>();
    final List<Vector3f> verts = new ArrayList<>();
    /**
     * Records the texture, then returns a consumer that logs each vertex position and returns
     * null.
     */
    final MultiBufferSource buf = t -> {
        textures.add(t.texture().getPath());
        return (x, y, z) -> { verts.add(new Vector3f(x, y, z)); return null; };
    };

    /**
     * Looks up the registered provider for the type and builds a fresh renderer; the cast lets
     * each caller choose the renderer type it expects.
     */
    @SuppressWarnings("unchecked") <R> R renderer(EntityType<?> type) { return (R) loaded.renderers().entityRenderers.get(type).create(ctx); }

    /**
     * Passes when every component is within 1e-5; on failure the message shows the actual vector.
     */
    static void near(Vector3f expected, Vector3f actual) { assertTrue(expected.equals(actual, 1e-5f), actual.toString()); }

    @Test
    void clientSetupLogsUserAndRegistersConfigScreen() {
        ModContainer mod = loaded.mods().get("teatms_arctic_expansion");
        // The config screen factory must be registered and must build a ConfigurationScreen.
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // stderr is swapped for a buffer so the setup log lines can be checked; the finally block
        // puts it back even when posting throws.
        System.setErr(new PrintStream(out, true));
        try { mod.getEventBus().post(new FMLClientSetupEvent()); } finally { System.setErr(err); }
        assertTrue(out.toString().contains("HELLO FROM CLIENT SETUP"));
        assertTrue(out.toString().contains("MINECRAFT NAME >> Dev"));
    }

    @Test
    void everyEntityTypeHasARendererAndLayersBake() {
        // All seven entity types must have a renderer provider that builds without error.
        for (var h : List.of(PENGUIN, ORCA, SAKURA_GOLEM, FROZEN_SNIFFER, SNOWSHROOM, SNOWBOARD, PENGUIN_EGG)) assertNotNull(renderer(h.get()));
        for (EntityType<?> type : List.of(PENGUIN.get(), ORCA.get(), SAKURA_GOLEM.get())) {
            EntityRenderer<Entity> r = renderer(type);
            // Only these three are rendered here; together they add exactly the three texture
            // paths below, in this order.
            r.render(type.create(level), 0, 0, new PoseStack(), buf, 0);
        }
        assertEquals(List.of("textures/entity/penguin/normal/penguin_normal.png", "textures/entity/orca/orca.png",
                "textures/entity/sakura_golem/sakura_golem_inactive.png"), textures);
        // Baking the snowshroom layer must give the bridge model a head part.
        assertNotNull(new SnowshroomModelBridge<>(ctx.bakeLayer(ModModelLayers.SNOWSHROOM)).headPart);
        new SnifferModel<>(ctx.bakeLayer(ModModelLayers.FROZEN_SNIFFER));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void blockRenderersTurnByFacingAndChestSteams() {
        // Expected first vertex for each facing: SOUTH keeps the unrotated corner (0,0,0), and
        // EAST, NORTH and WEST move it around the block.
        Map<Direction, Vector3f> corner = Map.of(Direction.SOUTH, new Vector3f(), Direction.EAST, new Vector3f(0, 0, 1),
                Direction.NORTH, new Vector3f(1, 0, 1), Direction.WEST, new Vector3f(1, 0, 0));
        BlockEntity be = null;
        BlockEntityRenderer r = null;
        // Four blocks times four facings make sixteen renders; the frost chest comes last, so be
        // and r end up as the chest and its renderer.
        for (Block block : List.of(ModBlocks.AURORA_BOTTLE_BLOCK.get(), ModBlocks.FIREWOOD_BLOCK.get(), ModBlocks.HOT_CHOCOLATE_MUG.get(), ModBlocks.FROST_CHEST_BLOCK.get()))
            for (Direction d : corner.keySet()) {
                // Each setBlock replaces the block at the origin, so a fresh block entity is read
                // back each time.
                level.setBlock(BlockPos.ZERO, block.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, d), 3);
                be = level.getBlockEntity(BlockPos.ZERO);
                r = loaded.renderers().blockEntityRenderers.get(be.getType()).create(new BlockEntityRendererProvider.Context());
                verts.clear();
                r.render(be, 0, new PoseStack(), buf, 0, 0);
                // Only the first vertex is checked; it shows whether the model was turned to match
                // FACING.
                near(corner.get(d), verts.get(0));
            }
        ((FrostChestEntity) be).setSteaming(true);
        r.render(be, 0, new PoseStack(), buf, 0, 0);
        // Index 15 is the chest's last loop render and index 16 the render after
        // setSteaming(true), so the texture swaps to the steamed one.
        assertEquals(List.of("textures/block/frost_chest.png", "textures/block/frost_chest_steamed.png"), textures.subList(15, 17));
    }

    @Test
    void entityModelsPickTheirResources() {
        GeoEntityRenderer<PenguinEntity> pr = renderer(PENGUIN.get());
        PenguinEntity p = PENGUIN.get().create(level);
        // Each later setter changes one input, and the expected texture paths show which one wins.
        p.setVariant(PenguinVariant.NETHER);
        String dir = "textures/entity/penguin/nether/";
        assertEquals("geo/penguin/penguin_nether.geo.json", pr.getGeoModel().getModelResource(p).getPath());
        assertEquals(dir + "penguin_nether.png", pr.getTextureLocation(p).getPath());
        p.setTame(true, false);
        assertEquals(dir + "penguin_nether_tamed.png", pr.getTextureLocation(p).getPath());
        p.setInSittingPose(true);
        assertEquals(dir + "penguin_nether_tamed_sit.png", pr.getTextureLocation(p).getPath());
        p.setAge(-24000);
        // A baby gets the baby texture, even when tamed and sitting.
        assertEquals(dir + "baby_nether_penguin.png", pr.getTextureLocation(p).getPath());

        GeoEntityRenderer<SakuraGolemEntity> gr = renderer(SAKURA_GOLEM.get());
        SakuraGolemEntity g = SAKURA_GOLEM.get().create(level);
        dir = "textures/entity/sakura_golem/";
        // Override 1 gives the inactive texture until setActive(true) switches it to golden;
        // override 2 gives the plain texture.
        g.setOverrideState(1);
        assertEquals(dir + "sakura_golem_inactive.png", gr.getTextureLocation(g).getPath());
        g.setActive(true);
        assertEquals(dir + "golden_sakura_golem.png", gr.getTextureLocation(g).getPath());
        g.setOverrideState(2);
        assertEquals(dir + "sakura_golem.png", gr.getTextureLocation(g).getPath());

        SnowboardRenderer br = renderer(SNOWBOARD.get());
        SnowboardEntity b = SNOWBOARD.get().create(level);
        b.yRotO = 10;
        b.setYRot(20);
        PoseStack pose = new PoseStack();
        // With yRotO 10, yRot 20 and partial tick 0.5, the interpolated yaw is 15, and the pose
        // becomes a rotation of -15 degrees about Y.
        br.preRender(pose, b, null, buf, null, false, 0.5F, 0, 0, -1);
        assertTrue(new Matrix4f().rotationY((float) Math.toRadians(-15)).equals(pose.last().pose(), 1e-5f));

        assertEquals("textures/entity/frozen_sniffer.png", this.<EntityRenderer<Entity>>renderer(FROZEN_SNIFFER.get()).getTextureLocation(FROZEN_SNIFFER.get().create(level)).getPath());
        assertEquals("textures/entity/snowshroom.png", this.<EntityRenderer<Entity>>renderer(SNOWSHROOM.get()).getTextureLocation(SNOWSHROOM.get().create(level)).getPath());
    }

    @Test
    void snowshroomLayerDrawsSnowballsUnlessInvisibleOrBaby() {
        SnowshroomRenderer r = renderer(SNOWSHROOM.get());
        SnowshroomEntity s = SNOWSHROOM.get().create(level);
        // Part offsets are in model pixels: 32 moves the body 2 blocks along z and 16 moves the
        // head 1 block along y.
        r.getModel().bodyPart.z = 32;
        r.getModel().headPart.y = 16;
        r.render(s, 0, 0, new PoseStack(), buf, 0);
        List<Matrix4f> poses = ctx.getItemRenderer().drawnPoses;
        assertEquals(3, poses.size());
        // Body snowballs sit at their layer offsets plus the body's 2 blocks: 0.35 + 2 = 2.35 on
        // z.
        near(new Vector3f(0.1F, -0.2F, 2.35F), poses.get(0).getTranslation(new Vector3f()));
        near(new Vector3f(-0.1F, 0.25F, 2.35F), poses.get(1).getTranslation(new Vector3f()));
        // The head snowball's y is -0.45 + 1 = 0.55; the rotations applied after the translate
        // leave it unchanged.
        near(new Vector3f(0, 0.55F, -0.2F), poses.get(2).getTranslation(new Vector3f()));
        assertTrue(ctx.getItemRenderer().drawnItems.stream().allMatch(i -> i.is(Items.SNOWBALL)));
        s.setInvisible(true);
        r.render(s, 0, 0, new PoseStack(), buf, 0);
        s.setInvisible(false);
        // Age -1 makes a baby; with that, as with invisibility, no more poses are recorded, so the
        // count stays 3.
        s.setAge(-1);
        r.render(s, 0, 0, new PoseStack(), buf, 0);
        assertEquals(3, poses.size());
    }

    @Test
    void itemsHandOverOneRendererEach() {
        List<Item> items = List.of(ModItems.AURORA_BOTTLE_ITEM.get(), ModItems.FIREWOOD_ITEM.get(), ModItems.FROST_CHEST_ITEM.get(), ModItems.SNOWBOARD_ITEM.get());
        // These four items, and no others, must have registered client extensions.
        assertEquals(Set.copyOf(items), loaded.itemExtensions().keySet());
        for (Item item : items) {
            IClientItemExtensions ext = loaded.itemExtensions().get(item);
            // Repeated calls must return one renderer, as the lazy field in each extension
            // ensures.
            assertSame(ext.getCustomRenderer(), ext.getCustomRenderer());
            ext.getCustomRenderer().renderByItem(new ItemStack(item), ItemDisplayContext.GUI, new PoseStack(), buf, 0, 0);
        }
        // One texture per item, in list order, shows each renderer drew its own model.
        assertEquals(List.of("textures/block/aurora_bottle.png", "textures/block/firewood.png", "textures/block/frost_chest.png",
                "textures/entity/snowboard.png"), textures);
    }
}
