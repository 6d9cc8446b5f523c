// Stand-in for Minecraft's JukeboxSong: a song's sound, description, length and comparator output; read from data JSON.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    // Host: decodes data/<ns>/jukebox_song/<path>.json (sound_event as id or {"sound_id"}, description as text, {"text"} or {"translate"}).
    public static JukeboxSong fromJson(JsonObject json) {
        JsonElement s = json.get("sound_event");
        ResourceLocation id = ResourceLocation.parse(s.isJsonObject() ? s.getAsJsonObject().get("sound_id").getAsString() : s.getAsString());
        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(id);
        JsonElement d = json.get("description");
        Component description = !d.isJsonObject() ? Component.literal(d.getAsString())
            : d.getAsJsonObject().has("translate") ? Component.translatable(d.getAsJsonObject().get("translate").getAsString())
            : Component.literal(d.getAsJsonObject().get("text").getAsString());
        return new JukeboxSong(sound != null ? BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound) : Holder.direct(SoundEvent.createVariableRangeEvent(id)),
            description, json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt());
    }
}
