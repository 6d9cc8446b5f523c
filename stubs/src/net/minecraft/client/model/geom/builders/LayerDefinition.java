// Stand-in for Minecraft's LayerDefinition: the names of a model's top-level parts; bakes to a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final List<String> parts;

    public LayerDefinition(String... parts) { this.parts = List.of(parts); }

    public ModelPart bakeRoot() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (String part : parts) children.put(part, new ModelPart(Map.of()));
        return new ModelPart(children);
    }
}
