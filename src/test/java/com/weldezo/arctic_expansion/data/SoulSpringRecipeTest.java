/*
 * Checks the soul-spring recipe through each place it appears. It parses the JSON codec, sends a
 * recipe through the network stream codec and back, and checks matching against input maps and
 * assembling a result. It then checks the JEI category's title, icon, background, registered
 * recipes and slot layout, including an extra recipe with five inputs. Finally it checks the
 * values the Patchouli book entry gives for each page and for an index past the last recipe.
 */
package com.weldezo.arctic_expansion.data;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.weldezo.arctic_expansion.TestWorld;
import com.weldezo.arctic_expansion.blocks.FrostChestEntity;
import com.weldezo.arctic_expansion.recipes.*;
import java.util.*;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import vazkii.patchouli.client.book.BookEntry;

class SoulSpringRecipeTest {
    @Test
    void serializerAndMatching() {
        var level = TestWorld.overworld();
        var serializer = ModRecipes.SOUL_SPRING_SERIALIZER.get();
        // Single quotes parse because JsonParser.parseString is lenient.
        String json = "{'ingredients': {'minecraft:ice': 1}, 'result': {'id': 'minecraft:blue_ice', 'count': 1}}";
        // The serializer exposes a MapCodec, and .codec() turns it into a plain Codec for parsing
        // a whole object.
        var codec = serializer.codec().codec();
        var recipe = codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
        assertEquals(List.of(Map.of(ICE, 1), BLUE_ICE, 1), List.of(recipe.ingredients(), recipe.result().getItem(), recipe.result().getCount()));
        // An unknown item id makes parsing return an error result.
        assertTrue(codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json.replace(":ice", ":no_such_item"))).isError());

        var disc = FrostChestEntity.SOUL_SPRING_RECIPES.get(1);
        var buf = new RegistryFriendlyByteBuf(level.registryAccess());
        serializer.streamCodec().encode(buf, disc);
        var back = serializer.streamCodec().decode(buf);
        // The decoded result must keep its item and a count of 1.
        assertEquals(List.of(disc.ingredients(), disc.result().getItem(), 1), List.of(back.ingredients(), back.result().getItem(), back.result().getCount()));

        // This matches with 2 ice and an unrelated extra item, so having more than needed, plus
        // extra items, still counts.
        assertTrue(recipe.matches(new SoulSpringInput(Map.of(ICE, 2, EMERALD, 1)), level));
        // Ice at a count of 0 is not enough for the one ice the recipe needs.
        assertFalse(recipe.matches(new SoulSpringInput(Map.of(ICE, 0, BLUE_ICE, 4)), level));
        var made = recipe.assemble(new SoulSpringInput(Map.of(ICE, 1)), null);
        // The assembled stack must be a new object, so changing it cannot change the result stored
        // in the recipe.
        assertTrue(made != recipe.result() && made.is(BLUE_ICE) && made.getCount() == 1);
    }

    @Test
    void jeiCategory() {
        var loaded = Launcher.load();
        var category = (IRecipeCategory<SoulSpringRecipe>) loaded.jeiCategories().categories.get(0);
        assertEquals(List.of("Soul Spring", SOUL_CAMPFIRE, 120, 60), List.of(category.getTitle().getString(),
                ((ItemStack) category.getIcon().ingredient()).getItem(), category.getBackground().width(), category.getBackground().height()));
        // The list is copied before the test recipe is added, so the comparison uses only the
        // recipes that were registered.
        List<SoulSpringRecipe> recipes = new ArrayList<>(FrostChestEntity.SOUL_SPRING_RECIPES);
        assertEquals(recipes, loaded.jeiRecipes().recipes.get(category.getRecipeType()));

        // This made-up recipe has five inputs, so a second row of slots is laid out.
        recipes.add(new SoulSpringRecipe(Map.of(ICE, 1, BLUE_ICE, 2, END_ROD, 3, EMERALD, 4, SOUL_CAMPFIRE, 5), new ItemStack(ICE)));
        for (SoulSpringRecipe recipe : recipes) {
            var builder = new IRecipeLayoutBuilder();
            category.setRecipe(builder, recipe, new IFocusGroup());
            Map<Item, Integer> shown = new HashMap<>();
            // The last slot is the output, so n is also the number of input slots.
            int n = builder.slots.size() - 1;
            for (int i = 0; i <= n; i++) {
                var slot = builder.slots.get(i);
                var stack = (ItemStack) slot.ingredients.get(0);
                // Inputs sit four to a row, 18 pixels apart, starting at (5,5), so i=5 lands at
                // (23,23). The output must sit at (95,22) and hold a stack equal to the result,
                // while the input checks compare only role, x and y.
                List<Object> where = i < n ? List.of(RecipeIngredientRole.INPUT, 5 + 18 * (i % 4), 5 + 18 * (i / 4)) : List.of(RecipeIngredientRole.OUTPUT, 95, 22, recipe.result());
                assertEquals(where, List.of(slot.role, slot.x, slot.y, stack).subList(0, where.size()));
                if (i < n) shown.put(stack.getItem(), stack.getCount());
            }
            // Every ingredient must be shown once with its own count.
            assertEquals(recipe.ingredients(), shown);
        }
    }

    @Test
    void bookPages() throws Exception {
        Launcher.load();
        var level = new ClientLevel();
        String a = "minecraft:", m = "teatms_arctic_expansion:";
        var entry = new BookEntry(ResourceLocation.parse(m + "arctic_guide"), "soul_spring_recipes");
        var expected = List.of(List.of(m + "lucky_coin", a + "end_rod=1=true", m + "ice_shard=3=true", a + "emerald=1=true"),
                List.of(m + "snow_day_music_disc", a + "music_disc_cat=1=true", m + "ice_shard=8=true"), List.of(a + "blue_ice", a + "ice=1=true"));
        for (int p = 0; p < 3; p++) {
            var v = entry.process(level, entry.pages.get(p));
            List<String> shown = new ArrayList<>(List.of(v.get("output").asString())), exp = expected.get(p);
            // Each page has three input slots, and each is flattened to item=count=has_input.
            for (int i = 1; i <= 3; i++) shown.add(v.get("input" + i).asString() + "=" + v.get("count" + i).asString() + "=" + v.get("has_input" + i).asBoolean());
            // The inputs are compared as a set because their order on a page is not fixed.
            assertEquals(Set.copyOf(exp), Set.copyOf(shown.subList(0, exp.size())));
            // Unused slots must read as air with an empty count and false.
            assertEquals(Collections.nCopies(4 - exp.size(), a + "air==false"), shown.subList(exp.size(), 4));
        }
        var page = entry.pages.get(0).deepCopy();
        // Index 3 is past the three recipes, so all ten variables (one output plus three inputs
        // with three keys each) must come back null.
        page.addProperty("recipe_index", 3);
        var v = entry.process(level, page);
        assertTrue(v.size() == 10 && v.values().stream().allMatch(Objects::isNull));
    }
}
