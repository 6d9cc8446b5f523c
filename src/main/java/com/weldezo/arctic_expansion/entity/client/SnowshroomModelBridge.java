package com.weldezo.arctic_expansion.entity.client;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.MushroomCow;

// Cow model that exposes its body and head parts to render layers.
public class SnowshroomModelBridge<T extends MushroomCow> extends CowModel<T> {

    public final ModelPart bodyPart;
    public final ModelPart headPart;

    /**
     * The baked root must contain children named "body" and "head", as the mooshroom layer does,
     * or the lookups below fail.
     */
    public SnowshroomModelBridge(ModelPart root) {
        super(root);
        // Look up the body and head children of the baked model
        this.bodyPart = root.getChild("body");
        this.headPart = root.getChild("head");
    }
}
