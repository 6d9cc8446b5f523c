/*
 * Registers the "soul_spring" recipe type and its serializer in two deferred registers, which
 * register(modEventBus) attaches to the mod event bus. The serializer reads recipe JSON as a map
 * from item id to integer amount plus one result stack, and writes the same data over the network
 * as explicit counts and numeric item ids. Both directions build or take apart a SoulSpringRecipe
 * through its ingredients and result accessors.
 */
package com.weldezo.arctic_expansion.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldezo.arctic_expansion.data.SoulSpringRecipe;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "teatms_arctic_expansion");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "teatms_arctic_expansion");

    /**
     * Decodes a JSON object whose keys are item registry names and whose values are amounts, e.g.
     * {"minecraft:snowball": 3} becomes a map from the snowball item to 3.
     */
    private static final Codec<Map<Item, Integer>> INGREDIENTS_MAP_CODEC = Codec.unboundedMap(
            BuiltInRegistries.ITEM.byNameCodec(),
            Codec.INT
    );

    // Recipe's serializer
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SoulSpringRecipe>> SOUL_SPRING_SERIALIZER =
            SERIALIZERS.register("soul_spring", () -> new RecipeSerializer<>() {
                // Codec
                private final MapCodec<SoulSpringRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                        inst.group(
                                INGREDIENTS_MAP_CODEC.fieldOf("ingredients").forGetter(SoulSpringRecipe::ingredients),
                                ItemStack.CODEC.fieldOf("result").forGetter(SoulSpringRecipe::result)
                        ).apply(inst, SoulSpringRecipe::new)
                );

                @Override
                public MapCodec<SoulSpringRecipe> codec() {
                    return CODEC;
                }

                @Override
                public StreamCodec<RegistryFriendlyByteBuf, SoulSpringRecipe> streamCodec() {
                    // Ingredients are sent as a count followed by (item id, amount) pairs, then the result stack
                    return StreamCodec.of(
                            (buf, recipe) -> {
                                buf.writeInt(recipe.ingredients().size());
                                recipe.ingredients().forEach((item, count) -> {
                                    buf.writeVarInt(BuiltInRegistries.ITEM.getId(item));
                                    buf.writeVarInt(count);
                                });
                                ItemStack.STREAM_CODEC.encode(buf, recipe.result());
                            },
                            buf -> {
                                Map<Item, Integer> ingredients = new HashMap<>();
                                int size = buf.readInt();
                                for (int i = 0; i < size; i++) {
                                    // Ids are mapped back with the receiving side's registry
                                    // numbering; if the same id arrived twice, the later amount
                                    // would replace the earlier one.
                                    ingredients.put(BuiltInRegistries.ITEM.byId(buf.readVarInt()), buf.readVarInt());
                                }
                                ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
                                return new SoulSpringRecipe(ingredients, result);
                            }
                    );
                }
            });

    // Recipe's type
    public static final DeferredHolder<RecipeType<?>, RecipeType<SoulSpringRecipe>> SOUL_SPRING_TYPE =
            TYPES.register("soul_spring", () -> new RecipeType<>() {
                // Gives the type a readable name when printed instead of the default object text.
                @Override
                public String toString() {
                    return "soul_spring";
                }
            });

    /**
     * Both registers must be attached to the mod event bus so the serializer and type exist when
     * recipes load.
     */
    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
        TYPES.register(modEventBus);
    }
}
