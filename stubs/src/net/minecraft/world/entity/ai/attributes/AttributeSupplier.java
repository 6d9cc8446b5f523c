// Stand-in for Minecraft's AttributeSupplier: base values per attribute, built by the entity classes' createAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    public final Map<Holder<Attribute>, Double> values;

    private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = Collections.unmodifiableMap(values); }

    public static Builder builder() { return new Builder(); }
    public String toString() { return values.entrySet().stream().map(e -> e.getKey().value() + "=" + e.getValue()).collect(Collectors.joining(", ", "{", "}")); }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

        /**
         * Values are kept as plain doubles here; Minecraft keeps an attribute instance per entry
         * and also offers add(attribute) with the default value.
         */
        public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
