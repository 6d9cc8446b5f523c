// Stand-in for Minecraft's SnifferModel: built from a baked root; its layer definition names the sniffer's parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferModel<T extends Sniffer> extends EntityModel<T> {
    public SnifferModel(ModelPart root) { root.getChild("bone"); }

    public static LayerDefinition createBodyLayer() { return new LayerDefinition("bone"); }
}
