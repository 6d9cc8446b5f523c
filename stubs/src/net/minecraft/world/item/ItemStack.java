// Stand-in for Minecraft's ItemStack: an item, a count and its own copy of data components; JSON, byte and NBT forms.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    /**
     * Unlike Minecraft's codec, no components field is read or written, so damage and other data
     * are lost in the JSON form.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::fromJson, ItemStack::toJson);
    /**
     * Minecraft also sends the stack's component patch; this stub sends only the count and the
     * item id.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
        (buf, s) -> { buf.writeVarInt(s.isEmpty() ? 0 : s.count); if (!s.isEmpty()) buf.writeVarInt(BuiltInRegistries.ITEM.getId(s.item)); },
        buf -> { int n = buf.readVarInt(); return n <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.byId(buf.readVarInt()), n); });

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike like, int count) {
        this.item = like == null ? null : like.asItem();
        this.count = count;
        this.components = new HashMap<>(item == null ? Map.of() : item.components);
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, LivingEntity entity) { if (!(entity instanceof Player p && p.getAbilities().instabuild)) shrink(n); }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, n); s.components.clear(); s.components.putAll(components); return s; }
    public ItemStack split(int n) { ItemStack s = copyWithCount(Math.min(n, getCount())); shrink(s.getCount()); return s; }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public int getMaxStackSize() { return Objects.requireNonNullElse(get(DataComponents.MAX_STACK_SIZE), 1); }
    /**
     * Minecraft also requires a damage component and no unbreakable component; this stub checks
     * only for a maximum.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE); }
    public int getMaxDamage() { return Objects.requireNonNullElse(get(DataComponents.MAX_DAMAGE), 0); }
    /**
     * Minecraft clamps damage to between zero and the maximum when it is read and set; this stub
     * stores and returns it as given.
     */
    public int getDamageValue() { return Objects.requireNonNullElse(get(DataComponents.DAMAGE), 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, damage); }

    // Server side, not in creative: adds damage and breaks the stack (one item) when it reaches the maximum.
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike Minecraft, Unbreaking is not applied and no break callback or sound runs when the
        // item breaks.
        if (!isDamageableItem() || entity.level().isClientSide || entity instanceof Player p && p.getAbilities().instabuild) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) shrink(1);
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.isEmpty() || a.components.equals(b.components)); }

    // NBT form: id, count, and the damage and block entity data when present.
    public Tag save(HolderLookup.Provider registries) {
        // Minecraft throws on an empty stack and nests data under a components map; this stub
        // saves empties and writes flat damage and block_entity_data keys.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getItem().toString());
        tag.putInt("count", getCount());
        if (getDamageValue() != 0) tag.putInt("damage", getDamageValue());
        CustomData data = get(DataComponents.BLOCK_ENTITY_DATA);
        if (data != null) tag.put("block_entity_data", data.copyTag());
        return tag;
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag c) || BuiltInRegistries.ITEM.get(ResourceLocation.parse(c.getString("id"))) == null) return Optional.empty();
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(c.getString("id"))), c.getInt("count"));
        if (c.contains("damage")) s.setDamageValue(c.getInt("damage"));
        if (c.contains("block_entity_data")) s.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(c.getCompound("block_entity_data")));
        return Optional.of(s);
    }

    // JSON form: {"id": "<item id>", "count": n}, count 1 when absent; an unknown id is an error.
    private static DataResult<ItemStack> fromJson(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("id")) return DataResult.error(() -> "Not an item stack: " + json);
        JsonObject o = json.getAsJsonObject();
        return BuiltInRegistries.ITEM.byNameCodec().read(o.get("id")).flatMap(item -> Codec.INT.read(o.has("count") ? o.get("count") : new com.google.gson.JsonPrimitive(1)).map(n -> new ItemStack(item, n)));
    }

    private static JsonElement toJson(ItemStack s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.getItem().toString());
        o.addProperty("count", s.getCount());
        return o;
    }

    public String toString() { return getCount() + " " + getItem(); }
}
