// Stand-in for DataFixerUpper's Products: grouped record fields that apply a constructor.
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiFunction;

public interface Products {
    @SuppressWarnings("unchecked")
    record P2<O, F1, F2>(RecordCodecBuilder<O, F1> t1, RecordCodecBuilder<O, F2> t2) {
        /**
         * inst is ignored, unlike DataFixerUpper, where the instance combines the fields.
         */
        public MapCodec<O> apply(RecordCodecBuilder.Instance<O> inst, BiFunction<F1, F2, O> f) { return RecordCodecBuilder.build(List.of(t1, t2), v -> f.apply((F1) v[0], (F2) v[1])); }
    }
}
