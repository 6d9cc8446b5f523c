// Stand-in for Minecraft's JukeboxBlockEntity: holds one disc and plays its song from the level's jukebox song registry (level event 1010).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.EMPTY;
    private Holder<JukeboxSong> song;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.JUKEBOX, pos, state); }

    public ItemStack getItem(int slot) { return item; }
    public Holder<JukeboxSong> getSong() { return song; }

    // Host: puts a disc in (or takes it out with EMPTY) and starts its song.
    public void setTheItem(ItemStack stack) {
        item = stack;
        JukeboxPlayable playable = stack.get(DataComponents.JUKEBOX_PLAYABLE);
        song = null;
        if (playable == null || level == null) return;
        Registry<JukeboxSong> songs = level.registryAccess().registryOrThrow(Registries.JUKEBOX_SONG);
        song = songs.getHolder(playable.song()).orElse(null);
        if (song != null) level.levelEvent(1010, worldPosition, songs.getId(song.value()));
    }
}
