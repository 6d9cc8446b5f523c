// Stand-in for DataFixerUpper's RecordCodecBuilder: a field codec with its getter; groups of them build a MapCodec.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) { this.field = field; this.getter = getter; }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    private DataResult<JsonObject> writeFrom(O value, JsonObject json) { return field.write(getter.apply(value), json); }

    // Reads every field in order, then builds the value from them; writes each field from its getter.
    public static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new MapCodec<>() {
            public DataResult<O> read(JsonObject json) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = fields.get(i).field.read(json);
                    // Returns the first failing field's error at once, unlike DataFixerUpper's
                    // record codecs, which join the errors of all failing fields.
                    if (r.isError()) return DataResult.error(() -> r.error().get().message());
                    values[i] = r.result().orElse(null);
                }
                return DataResult.success(constructor.apply(values));
            }

            public DataResult<JsonObject> write(O value, JsonObject json) {
                DataResult<JsonObject> out = DataResult.success(json);
                for (RecordCodecBuilder<O, ?> f : fields) out = out.flatMap(j -> f.writeFrom(value, j));
                return out;
            }
        };
    }

    public static final class Instance<O> {
        public <F1, F2> Products.P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new Products.P2<>(f1, f2); }
    }
}
