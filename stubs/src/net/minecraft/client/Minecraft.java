// Stand-in for Minecraft's client singleton: the signed-in User ("Dev") and the entity model layers.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final User user = new User("Dev");
    private final EntityModelSet entityModels = new EntityModelSet();

    public static Minecraft getInstance() { return INSTANCE; }
    public User getUser() { return user; }
    public EntityModelSet getEntityModels() { return entityModels; }
}
