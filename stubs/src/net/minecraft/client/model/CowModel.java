// Stand-in for Minecraft's CowModel: built from a baked root; its layer definition names the cow's parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class CowModel<T extends Entity> extends EntityModel<T> {
    public CowModel(ModelPart root) { root.getChild("body"); root.getChild("head"); }

    public static LayerDefinition createBodyLayer() {
        return new LayerDefinition("head", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg");
    }
}
