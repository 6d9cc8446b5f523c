// Stand-in for DataFixerUpper's Codec: reads and writes Gson JSON values (JsonOps is the only format).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber() ? DataResult.success(j.getAsInt()) : DataResult.error(() -> "Not a number: " + j), JsonPrimitive::new);
    Codec<String> STRING = of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isString() ? DataResult.success(j.getAsString()) : DataResult.error(() -> "Not a string: " + j), JsonPrimitive::new);

    DataResult<A> read(JsonElement json);
    DataResult<JsonElement> write(A value);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> reader, Function<A, JsonElement> writer) {
        return new Codec<>() {
            public DataResult<A> read(JsonElement json) { return reader.apply(json); }
            public DataResult<JsonElement> write(A value) { return DataResult.success(writer.apply(value)); }
        };
    }

    /**
     * ops is ignored and input is cast to JsonElement, unlike DataFixerUpper, whose parse decodes
     * through the given ops and so works with any format.
     */
    @SuppressWarnings("unchecked")
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read((JsonElement) input); }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<S> read(JsonElement json) { return self.read(json).flatMap(a -> to.apply(a).map(s -> (S) s)); }
            public DataResult<JsonElement> write(S value) { return self.write(from.apply(value)); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public DataResult<A> read(JsonObject json) { return json.has(name) ? self.read(json.get(name)) : DataResult.error(() -> "No key " + name + " in " + json); }
            public DataResult<JsonObject> write(A value, JsonObject json) { return self.write(value).map(e -> { json.add(name, e); return json; }); }
        };
    }

    // A JSON object whose keys are read with keyCodec (as JSON strings) and values with elementCodec.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            // Stops at the first bad entry and returns only its error, unlike DataFixerUpper,
            // which keeps the entries that decoded as a partial result and reports every failed
            // entry.
            public DataResult<Map<K, V>> read(JsonElement json) {
                if (!json.isJsonObject()) return DataResult.error(() -> "Not a map: " + json);
                DataResult<Map<K, V>> out = DataResult.success(new LinkedHashMap<>());
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    DataResult<K> k = keyCodec.read(new JsonPrimitive(e.getKey()));
                    DataResult<V> v = elementCodec.read(e.getValue());
                    out = out.flatMap(m -> k.flatMap(kk -> v.map(vv -> { m.put(kk, vv); return m; })));
                }
                return out;
            }

            public DataResult<JsonElement> write(Map<K, V> map) {
                DataResult<JsonObject> out = DataResult.success(new JsonObject());
                for (Map.Entry<K, V> e : map.entrySet()) {
                    DataResult<JsonElement> k = keyCodec.write(e.getKey());
                    DataResult<JsonElement> v = elementCodec.write(e.getValue());
                    out = out.flatMap(o -> k.flatMap(kk -> v.map(vv -> { o.add(kk.getAsString(), vv); return o; })));
                }
                return out.map(o -> o);
            }
        };
    }
}
