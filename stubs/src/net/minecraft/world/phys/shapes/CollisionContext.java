// Stand-in for Minecraft's CollisionContext: who asks for a shape; the host asks with an empty one.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() { }; }
}
