// Stand-in for Minecraft's client singleton: the signed-in User ("Dev"), the entity model layers and the render buffers.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final User user = new User("Dev");
    private final EntityModelSet entityModels = new EntityModelSet();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft getInstance() { return INSTANCE; }
    public User getUser() { return user; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
}
