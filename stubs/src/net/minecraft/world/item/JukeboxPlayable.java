// Stand-in for Minecraft's JukeboxPlayable: the jukebox song key an item plays.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
