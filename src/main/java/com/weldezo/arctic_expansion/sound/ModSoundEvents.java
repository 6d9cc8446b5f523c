/*
 * Declares the mod's sound events in a deferred register under the teatms_arctic_expansion
 * namespace and hands out holders or suppliers that resolve once registration runs. Each entry's
 * registry name matches its sound id path, so for example penguin_ambient becomes
 * teatms_arctic_expansion:penguin_ambient. A jukebox song key for snow_day is built alongside its
 * sound. The register method must be called with the mod event bus for any of these entries to
 * exist.
 */
package com.weldezo.arctic_expansion.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSoundEvents {
    /**
     * Static fields initialise in textual order, so this register must stay above every field that
     * registers into it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "teatms_arctic_expansion");


    /**
     * Variable-range events scale their audible distance with the played volume instead of using a
     * fixed range.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PENGUIN_AMBIENT = SOUND_EVENTS.register(
            "penguin_ambient",
            () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "penguin_ambient")
            )
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> ORCA_AMBIENT = SOUND_EVENTS.register(
            "orca_ambient",
            () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "orca_ambient")
            )
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> SAKURA_GOLEM_IDLE1 = SOUND_EVENTS.register(
            "sakura_golem_idle1",
            () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "sakura_golem_idle1")
            )
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> SAKURA_GOLEM_IDLE2 = SOUND_EVENTS.register(
            "sakura_golem_idle2",
            () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "sakura_golem_idle2")
            )
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> SAKURA_GOLEM_IDLE3 = SOUND_EVENTS.register(
            "sakura_golem_idle3",
            () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", "sakura_golem_idle3")
            )
    );

    /**
     * Builds only a key into the jukebox song registry; nothing is registered here.
     */
    private static ResourceKey<JukeboxSong> createSong(String name) {
        return ResourceKey.create(
                Registries.JUKEBOX_SONG,
                ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", name)
        );
    }

    public static final Supplier<SoundEvent> SNOW_DAY = registerSoundEvent("snow_day");
    /**
     * Shares the name snow_day with the sound above, so the song key and sound id have the same
     * location.
     */
    public static final ResourceKey<JukeboxSong> SNOW_DAY_KEY = createSong("snow_day");

    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("teatms_arctic_expansion", name);
        // The id is built eagerly, but the event itself is created only when the deferred register
        // fires.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }


    /**
     * Attaches the register to the bus; without this call the holders above are never bound.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
