// Stand-in for Minecraft's SoundType: a block's sound group, named only.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(), AMETHYST = new SoundType();
}
