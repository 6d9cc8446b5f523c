// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/**
 * Works only on Gson JSON objects, unlike DataFixerUpper's MapCodec, which works through any
 * DynamicOps.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> read(JsonObject json);
    public abstract DataResult<JsonObject> write(A value, JsonObject json);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public DataResult<A> read(com.google.gson.JsonElement json) { return json.isJsonObject() ? self.read(json.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + json); }
            public DataResult<com.google.gson.JsonElement> write(A value) { return self.write(value, new JsonObject()).map(o -> o); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
