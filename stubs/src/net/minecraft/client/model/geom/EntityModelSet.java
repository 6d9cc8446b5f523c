// Stand-in for Minecraft's EntityModelSet: layer definitions by location (vanilla ones the mod bakes plus registered ones), baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>(Map.of(
            ModelLayers.MOOSHROOM, CowModel.createBodyLayer(), ModelLayers.SNIFFER, SnifferModel.createBodyLayer()));

    public void register(ModelLayerLocation location, LayerDefinition definition) { roots.put(location, definition); }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}
